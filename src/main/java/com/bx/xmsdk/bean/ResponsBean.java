/*
 * Carries one response's raw string, code, data and description, along with its callback and any
 * exception.
 */
package com.bx.xmsdk.bean;

import adsdk.util.ResponseCallback;

public class ResponsBean {
	
	public ResponseCallback mCallback;
	public String responsStr;
	public String code;
	public String data;
	public String desc;  
	public Exception mException;
	
}
