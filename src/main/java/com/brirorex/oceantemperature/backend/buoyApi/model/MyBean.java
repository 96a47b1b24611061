package com.brirorex.oceantemperature.backend.buoyApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * The response of every BuoyApi call: its result as JSON text in data.
 */
public final class MyBean extends GenericJson {

  @Key
  private String data;

  public String getData() {
    return data;
  }

  public MyBean setData(String data) {
    this.data = data;
    return this;
  }
}
