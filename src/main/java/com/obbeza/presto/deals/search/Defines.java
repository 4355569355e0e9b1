/*
 * Holds app-wide constants and a settable domain string; base and path URLs come from the
 * PropertiesManager singleton, not from the domain kept here.
 */
package com.obbeza.presto.deals.search;

public class Defines {

	public static final boolean isTStore 		= false;

	private static String DOMAIN;

	public static final String DOMAIN_REAL     = "m.deals.example";

	public static String API_PROTOCOL_HTTPS 	= "https";
	public static String API_PROTOCOL_HTTP 	= "http";

	/**
	 * Copied from API_PROTOCOL_HTTPS when the class loads, so reassigning that public field later
	 * does not change getApiProtocol.
	 */
	private static String API_PROTOCOL 			= API_PROTOCOL_HTTPS;

	static {
		// Runs once when Defines is first initialized and also sets the user-agent store name.
		UserAgentManager.STORE_NAME = "playstore";
		DOMAIN = "m.deals.example";
	}

	public static String getApiProtocol() {
		return API_PROTOCOL;
	}

	public static String getBaseURL(){
		return PropertiesManager.getInstance().getBaseUrl();
	}

	public static String getURL(String path){

		return PropertiesManager.getInstance().getURL( path );
	}


	public static void setDomain( String domain) {

		DOMAIN = domain;
	}
	public static String getDomain() {
		return DOMAIN;
	}
	
	public final static String URL_DYNAMIC_DEEP_LINK = "URL_DYNAMIC_DEEP_LINK";
}
