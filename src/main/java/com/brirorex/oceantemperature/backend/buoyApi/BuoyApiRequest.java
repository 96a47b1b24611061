package com.brirorex.oceantemperature.backend.buoyApi;

import com.google.api.client.util.Key;

import com.google.api.client.http.HttpHeaders;

/**
 * BuoyApi request base class.
 */
public abstract class BuoyApiRequest<T> extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client Google client
   * @param method HTTP Method
   * @param uriTemplate URI template for the path relative to the base URL
   * @param content A POJO that can be serialized into JSON or {@code null} for none
   * @param responseClass response class to parse into
   */
  public BuoyApiRequest(BuoyApi client, String method, String uriTemplate, Object content,
      Class<T> responseClass) {
    // Every request in BuoyApi passes null content and MyBean.class here.
    super(client, method, uriTemplate, content, responseClass);
  }

  /** Data format for the response. */
  @Key
  private String alt;

  /**
   * Selector specifying which fields to include in a partial response.
   */
  @Key
  private String fields;

  /**
   * API key.
   */
  @Key
  private String key;

  /** OAuth 2.0 token for the current user. */
  @Key("oauth_token")
  private String oauthToken;

  /** Returns response with indentations and line breaks. */
  @Key
  private Boolean prettyPrint;

  /**
   * Available to use for quota purposes for server-side applications.
   */
  @Key
  private String quotaUser;
  
  /** IP address of the site where the request originates. */
  @Key
  private String userIp;

  /** Data format for the response. */
  public String getAlt() {
    return alt;
  }

  /** Data format for the response. */
  public BuoyApiRequest<T> setAlt(String alt) {
    // Setters store whatever they get, including null, and return this for chaining. Subclasses
    // narrow the return type.
    this.alt = alt;
    return this;
  }

  /**
   * Selector specifying which fields to include in a partial response.
   */
  public String getFields() {
    return fields;
  }

  /**
   * Selector specifying which fields to include in a partial response.
   */
  public BuoyApiRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  /**
   * API key.
   */
  public String getKey() {
    return key;
  }

  /**
   * API key.
   */
  public BuoyApiRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user. */
  public String getOauthToken() {
    // The oauthToken field is the only one that gives Key an explicit name, "oauth_token", which
    // differs from the Java field name.
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user. */
  public BuoyApiRequest<T> setOauthToken(String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks. */
  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks. */
  public BuoyApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
    // prettyPrint is a Boolean rather than boolean, so null stays distinct from false.
    this.prettyPrint = prettyPrint;
    return this;
  }

  /**
   * Available to use for quota purposes for server-side applications.
   */
  public String getQuotaUser() {
    return quotaUser;
  }

  /**
   * Available to use for quota purposes for server-side applications.
   */
  public BuoyApiRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /**
   * IP address of the site where the request originates.
   */
  public String getUserIp() {
    return userIp;
  }

  /**
   * IP address of the site where the request originates.
   */
  public BuoyApiRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  /**
   * The only constructor takes a BuoyApi client, so this cast holds. The method is final so
   * subclasses cannot change that.
   */
  @Override
  public final BuoyApi getAbstractGoogleClient() {
    return (BuoyApi) super.getAbstractGoogleClient();
  }

  /**
   * The overrides in this block only narrow the return type for chaining, relying on the
   * superclass returning this request.
   */
  @Override
  public BuoyApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (BuoyApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public BuoyApiRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (BuoyApiRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public BuoyApiRequest<T> set(String parameterName, Object value) {
    return (BuoyApiRequest<T>) super.set(parameterName, value);
  }
}
