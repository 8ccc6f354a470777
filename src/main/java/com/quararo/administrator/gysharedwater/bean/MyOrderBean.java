/*
 * Declares an empty class with no fields or methods.
 */
package com.quararo.administrator.gysharedwater.bean;

public class MyOrderBean {
}
