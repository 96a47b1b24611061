/*
 * BuoyApi is a JSON client for a small buoy backend, with four factory methods: getBuoyDetailWeb,
 * getGpsJson, sayHi and getTable. Each factory creates an inner request bound to this client
 * through BuoyApi.this, passes it through initialize and returns it without sending it, so the
 * caller can set more parameters before executing it. Every request parses its response into
 * MyBean. Builder collects the transport, JSON factory, root URL, service path and batch path, and
 * build() hands itself to the package-private constructor. As a result, every request built from
 * one client shares that client's URLs and request initializers.
 */
package com.brirorex.oceantemperature.backend.buoyApi;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import com.brirorex.oceantemperature.backend.buoyApi.model.MyBean;
import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;

import java.io.IOException;

/**
 * Service definition for BuoyApi (v1).
 *
 * <p>
 * This service uses {@link BuoyApiRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
@SuppressWarnings("javadoc")
public class BuoyApi extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  // Requires google-api-client 1.x with a minor version of at least 15.
  static {
    // Runs once, when the class loads. If google-api-client is not 1.x with a minor version of at
    // least 15, it throws and BuoyApi cannot be used at all. For example, 1.14 fails, 1.25 passes,
    // and 2.0 fails because the major version must be exactly 1.
    Preconditions.checkState(
        GoogleUtils.MAJOR_VERSION == 1 && GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.25.0 of the buoyApi library.", GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://buoy-backend.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "buoyApi/v1/";

  /**
   * The default encoded base URL of the service.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

  /**
   * The default encoded batch path of the service.
   */
  public static final String DEFAULT_BATCH_PATH = "batch";

  /**
   * Constructor.
   *
   * <p>
   * Use {@link Builder} if you need to specify any of the optional parameters.
   * </p>
   *
   * @param transport HTTP transport
   * @param jsonFactory JSON factory
   * @param httpRequestInitializer HTTP request initializer or {@code null} for none
   */
  public BuoyApi(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
      HttpRequestInitializer httpRequestInitializer) {
    // Delegates to a fresh Builder, so a client made this way always uses DEFAULT_ROOT_URL,
    // DEFAULT_SERVICE_PATH and DEFAULT_BATCH_PATH. A different root URL needs the Builder route.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  BuoyApi(Builder builder) {
    // Package-private, so outside code reaches it only through Builder.build().
    super(builder);
  }

  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
    // Each factory method below calls this before returning its request. Through super, it applies
    // the client's request initializer, for example a key set by BuoyApiRequestInitializer.
    super.initialize(httpClientRequest);
  }

  /**
   * Builder for {@link BuoyApi}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      // The root URL and service path combine into DEFAULT_BASE_URL, which all REST_PATH templates
      // are resolved against. The trailing false turns off the legacy data wrapper for JSON
      // bodies.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
      // Set after super because the superclass constructor takes no batch path argument.
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link BuoyApi}. */
    @Override
    public BuoyApi build() {
      // The builder's current settings are read by the superclass constructor at this point, so
      // later changes to the builder do not affect this client.
      return new BuoyApi(this);
    }

    /**
     * This and the other setter overrides only narrow the return type to Builder, so chained calls
     * keep access to setBuoyApiRequestInitializer and build.
     */
    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public Builder setServicePath(String servicePath) {
      return (Builder) super.setServicePath(servicePath);
    }

    @Override
    public Builder setHttpRequestInitializer(HttpRequestInitializer httpRequestInitializer) {
      return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
    }

    @Override
    public Builder setApplicationName(String applicationName) {
      return (Builder) super.setApplicationName(applicationName);
    }

    @Override
    public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
      return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
    }

    @Override
    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link BuoyApiRequestInitializer}.
     */
    public Builder setBuoyApiRequestInitializer(
        BuoyApiRequestInitializer buoyapiRequestInitializer) {
      // Stored in the same slot as setGoogleClientRequestInitializer, so whichever of the two is
      // called last wins.
      return (Builder) super.setGoogleClientRequestInitializer(buoyapiRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }

    @Override
    public Builder setBatchPath(String batchPath) {
      return (Builder) super.setBatchPath(batchPath);
    }
  }

  /**
   * Create a request for the method "getBuoyDetailWeb".
   *
   * @param bid
   * @return the request
   */
  public GetBuoyDetailWeb getBuoyDetailWeb(String bid) throws IOException {
    // The constructor throws NullPointerException for a null bid before initialize runs.
    GetBuoyDetailWeb result = new GetBuoyDetailWeb(bid);
    initialize(result);
    return result;
  }

  public class GetBuoyDetailWeb extends BuoyApiRequest<MyBean> {

    private static final String REST_PATH = "get_buoy_detail_web";

    /**
     * Create a request for the method "getBuoyDetailWeb".
     *
     * @param bid
     */
    protected GetBuoyDetailWeb(String bid) {
      // Content is null because this GET has no body. The response JSON is parsed into MyBean.
      super(BuoyApi.this, "GET", REST_PATH, null, MyBean.class);

      // Only the constructor passes bid through Preconditions.checkNotNull with the "required" message. setBid assigns
      // directly.
      this.bid = Preconditions.checkNotNull(bid, "Required parameter bid must be specified.");
    }

    /**
     * Only delegates, but makes the inherited HEAD variant public for this request type.
     */
    @Override
    public HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Key
    private String bid;

    public String getBid() {
      return bid;
    }

    public GetBuoyDetailWeb setBid(String bid) {
      this.bid = bid;
      return this;
    }

    /**
     * Each override from here down casts to GetBuoyDetailWeb, so common parameters can be chained
     * with setBid.
     */
    @Override
    public GetBuoyDetailWeb setAlt(String alt) {
      return (GetBuoyDetailWeb) super.setAlt(alt);
    }

    @Override
    public GetBuoyDetailWeb setFields(String fields) {
      return (GetBuoyDetailWeb) super.setFields(fields);
    }

    @Override
    public GetBuoyDetailWeb setKey(String key) {
      return (GetBuoyDetailWeb) super.setKey(key);
    }

    @Override
    public GetBuoyDetailWeb setOauthToken(String oauthToken) {
      return (GetBuoyDetailWeb) super.setOauthToken(oauthToken);
    }

    @Override
    public GetBuoyDetailWeb setPrettyPrint(Boolean prettyPrint) {
      return (GetBuoyDetailWeb) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetBuoyDetailWeb setQuotaUser(String quotaUser) {
      return (GetBuoyDetailWeb) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetBuoyDetailWeb setUserIp(String userIp) {
      return (GetBuoyDetailWeb) super.setUserIp(userIp);
    }

    @Override
    public GetBuoyDetailWeb set(String parameterName, Object value) {
      return (GetBuoyDetailWeb) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getGpsJson".
   *
   * @return the request
   */
  public GetGpsJson getGpsJson() throws IOException {
    // Needs no argument, so it cannot fail on null input before being sent.
    GetGpsJson result = new GetGpsJson();
    initialize(result);
    return result;
  }

  /**
   * Carries only the common parameters inherited from BuoyApiRequest and has no fields of its own.
   */
  public class GetGpsJson extends BuoyApiRequest<MyBean> {

    private static final String REST_PATH = "get_gps_json";

    /**
     * Create a request for the method "getGpsJson".
     */
    protected GetGpsJson() {
      // A GET with no body on get_gps_json, parsed into MyBean.
      super(BuoyApi.this, "GET", REST_PATH, null, MyBean.class);
    }

    @Override
    public HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public GetGpsJson setAlt(String alt) {
      return (GetGpsJson) super.setAlt(alt);
    }

    @Override
    public GetGpsJson setFields(String fields) {
      return (GetGpsJson) super.setFields(fields);
    }

    @Override
    public GetGpsJson setKey(String key) {
      return (GetGpsJson) super.setKey(key);
    }

    @Override
    public GetGpsJson setOauthToken(String oauthToken) {
      return (GetGpsJson) super.setOauthToken(oauthToken);
    }

    @Override
    public GetGpsJson setPrettyPrint(Boolean prettyPrint) {
      return (GetGpsJson) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetGpsJson setQuotaUser(String quotaUser) {
      return (GetGpsJson) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetGpsJson setUserIp(String userIp) {
      return (GetGpsJson) super.setUserIp(userIp);
    }

    @Override
    public GetGpsJson set(String parameterName, Object value) {
      return (GetGpsJson) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "sayHi".
   *
   * @param name
   * @return the request
   */
  public SayHi sayHi(String name) throws IOException {
    // A null name fails in the constructor, before initialize is reached.
    SayHi result = new SayHi(name);
    initialize(result);
    return result;
  }

  public class SayHi extends BuoyApiRequest<MyBean> {

    private static final String REST_PATH = "sayHi/{name}";

    /**
     * Create a request for the method "sayHi".
     *
     * @param name
     */
    protected SayHi(String name) {
      // A POST with null content, so the only input is the name in the path.
      super(BuoyApi.this, "POST", REST_PATH, null, MyBean.class);

      this.name = Preconditions.checkNotNull(name, "Required parameter name must be specified.");

    }

    /**
     * Because this field fills the {name} placeholder, it goes into the path instead of the query
     * string.
     */
    @Key
    private String name;

    public String getName() {
      return name;
    }

    /**
     * Changing name here changes the path segment used when the request is built.
     */
    public SayHi setName(String name) {
      this.name = name;
      return this;
    }

    @Override
    public SayHi setAlt(String alt) {
      return (SayHi) super.setAlt(alt);
    }

    @Override
    public SayHi setFields(String fields) {
      return (SayHi) super.setFields(fields);
    }

    @Override
    public SayHi setKey(String key) {
      return (SayHi) super.setKey(key);
    }

    @Override
    public SayHi setOauthToken(String oauthToken) {
      return (SayHi) super.setOauthToken(oauthToken);
    }

    @Override
    public SayHi setPrettyPrint(Boolean prettyPrint) {
      return (SayHi) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public SayHi setQuotaUser(String quotaUser) {
      return (SayHi) super.setQuotaUser(quotaUser);
    }

    @Override
    public SayHi setUserIp(String userIp) {
      return (SayHi) super.setUserIp(userIp);
    }

    @Override
    public SayHi set(String parameterName, Object value) {
      return (SayHi) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getTable".
   *
   * @param bid
   * @param days
   * @param type
   * @return the request
   */
  public GetTable getTable(String bid, Integer days, String type) throws IOException {
    // days is boxed Integer, so a caller can pass null, which the constructor then rejects like
    // the two strings.
    GetTable result = new GetTable(bid, days, type);
    initialize(result);
    return result;
  }

  /**
   * A GET on get_table. bid, days and type have no placeholder in the template, so all three
   * become query parameters.
   */
  public class GetTable extends BuoyApiRequest<MyBean> {

    private static final String REST_PATH = "get_table";

    /**
     * Create a request for the method "getTable".
     *
     * @param bid
     * @param days
     * @param type
     */
    protected GetTable(String bid, Integer days, String type) {
      // All three parameters go through Preconditions.checkNotNull in the constructor. The setters below assign without
      // it.
      super(BuoyApi.this, "GET", REST_PATH, null, MyBean.class);
      // Checked in order bid, days, type. With a valid bid and a null days, the
      // NullPointerException carries the days message and type is never checked.
      this.bid = Preconditions.checkNotNull(bid, "Required parameter bid must be specified.");
      this.days = Preconditions.checkNotNull(days, "Required parameter days must be specified.");
      this.type = Preconditions.checkNotNull(type, "Required parameter type must be specified.");
    }

    /**
     * Delegates to the superclass and only widens access to the HEAD request builder.
     */
    @Override
    public HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Key
    private String bid;

    public String getBid() {
      return bid;
    }

    public GetTable setBid(String bid) {
      this.bid = bid;
      return this;
    }

    /**
     * Integer rather than int, so the field can hold null after setDays(null). A value such as 3
     * is sent as days=3.
     */
    @Key
    private Integer days;

    public Integer getDays() {
      return days;
    }

    public GetTable setDays(Integer days) {
      this.days = days;
      return this;
    }

    @Key
    private String type;

    public String getType() {
      return type;
    }

    public GetTable setType(String type) {
      this.type = type;
      return this;
    }

    /**
     * These overrides only cast the superclass result, so common parameters chain alongside
     * setBid, setDays and setType.
     */
    @Override
    public GetTable setAlt(String alt) {
      return (GetTable) super.setAlt(alt);
    }

    @Override
    public GetTable setFields(String fields) {
      return (GetTable) super.setFields(fields);
    }

    @Override
    public GetTable setKey(String key) {
      return (GetTable) super.setKey(key);
    }

    @Override
    public GetTable setOauthToken(String oauthToken) {
      return (GetTable) super.setOauthToken(oauthToken);
    }

    @Override
    public GetTable setPrettyPrint(Boolean prettyPrint) {
      return (GetTable) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetTable setQuotaUser(String quotaUser) {
      return (GetTable) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetTable setUserIp(String userIp) {
      return (GetTable) super.setUserIp(userIp);
    }

    @Override
    public GetTable set(String parameterName, Object value) {
      return (GetTable) super.set(parameterName, value);
    }
  }

}
