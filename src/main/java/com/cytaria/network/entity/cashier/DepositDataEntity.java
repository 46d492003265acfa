/*
 * Holds a deposit request's details as plain strings, the amount included, with getters and
 * setters and no validation or conversion. The JsonObject annotation lets LoganSquare use the
 * package-private fields and accessors. The matching mapper binds orderAmount to order_amount and
 * userId to user_id, and the rest by their own names.
 */
package com.cytaria.network.entity.cashier;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DepositDataEntity {

  String email;
  String mobile;
  String notifyUrl;
  /**
   * Kept as text, so any numeric use must parse it; the mapper fills it from a JSON number or
   * string alike.
   */
  String orderAmount;
  String orderId;
  String url;
  String appId;
  String name;
  String userId;
  String error;

  public String getAppId() {
    return appId;
  }

  public void setAppId(final String appId) {
    this.appId = appId;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(final String email) {
    this.email = email;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(final String mobile) {
    this.mobile = mobile;
  }

  public String getName() {
    return name;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public String getNotifyUrl() {
    return notifyUrl;
  }

  public void setNotifyUrl(final String notifyUrl) {
    this.notifyUrl = notifyUrl;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(final String orderId) {
    this.orderId = orderId;
  }

  public String getOrderAmount() {
    return orderAmount;
  }

  public void setOrderAmount(final String orderAmount) {
    this.orderAmount = orderAmount;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(final String url) {
    this.url = url;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(final String userId) {
    this.userId = userId;
  }

  public String getError() {
    return error;
  }

  public void setError(final String error) {
    this.error = error;
  }

}
