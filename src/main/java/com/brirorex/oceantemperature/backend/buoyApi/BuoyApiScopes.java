package com.brirorex.oceantemperature.backend.buoyApi;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Available OAuth 2.0 scopes for use with the BuoyApi.
 */
@SuppressWarnings("javadoc")
public class BuoyApiScopes {

  public static final String USERINFO_EMAIL = "https://www.googleapis.com/auth/userinfo.email";

  /**
   * Returns all defined OAuth 2.0 scopes containing just a scope for userinfo.email.
   */
  public static Set<String> all() {
    // Each call builds a fresh set.
    Set<String> set = new HashSet<String>();
    set.add(USERINFO_EMAIL);
    // Callers get a read-only view, and add or remove on it throws UnsupportedOperationException.
    return Collections.unmodifiableSet(set);
  }

  /**
   * The private constructor means the class is only used through its static members.
   */
  private BuoyApiScopes() {
  }
}
