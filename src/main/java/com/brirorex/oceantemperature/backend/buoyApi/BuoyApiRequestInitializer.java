package com.brirorex.oceantemperature.backend.buoyApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/**
 * BuoyApi request initializer for setting properties like key and userIp.
 *
 * <p>
 * The simplest usage is to use it to set the key parameter:
 * </p>
 *
 * <pre>
   public static final GoogleClientRequestInitializer KEY_INITIALIZER =
       new BuoyApiRequestInitializer(KEY);
 * </pre>
 *
 * <p>
 * There is also a constructor to set both the key and userIp parameters:
 * </p>
 *
 * <pre>
   public static final GoogleClientRequestInitializer INITIALIZER =
       new BuoyApiRequestInitializer(KEY, USER_IP);
 * </pre>
 *
 * <p>
 * If you want to implement custom logic, try something like this:
 * </p>
 *
 * <pre>
   public static final GoogleClientRequestInitializer INITIALIZER =
     new BuoyApiRequestInitializer() {
       &#64;Override
       protected void initializeBuoyApiRequest(BuoyApiRequest<?> request) {
         // custom logic here
       }
     };
 * </pre>
 */
public class BuoyApiRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  /**
   * Initialize with the given key. If you also wish to set userIp, use
   * {@link BuoyApiRequestInitializer#BuoyApiRequestInitializer(String, String)}.
   */
  public BuoyApiRequestInitializer(String key) {
    // key is forwarded unchanged, with no userIp.
    super(key);
  }

  /**
   * Initialize with the given key and userIp.
   */
  public BuoyApiRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  /**
   * Initialize with no parameters. If you also wish to set userIp, use
   * {@link BuoyApiRequestInitializer#BuoyApiRequestInitializer(String, String)}.
   */
  public BuoyApiRequestInitializer() {
  }

  /**
   * This does nothing by default. It runs after the superclass initialization, so values set here
   * win over key and userIp.
   */
  protected void initializeBuoyApiRequest(BuoyApiRequest<?> request) throws IOException {
    // enable subclasses to do their own initialization
  }

  /**
   * The method is final so that customisation goes through initializeBuoyApiRequest instead. The
   * cast below throws ClassCastException for any request that is not a BuoyApiRequest.
   */
  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request)
      throws IOException {
    super.initializeJsonRequest(request);
    initializeBuoyApiRequest((BuoyApiRequest<?>) request);
  }
}
