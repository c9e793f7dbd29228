/*
 * Holds the description of one parameter: its name, summary, purpose tag, default key, required
 * flag and value type, each set and read through plain accessors. The public TYPE_ and PURPOSE_
 * string constants are values for callers to store in or compare with type and purpose. The
 * setters accept any string, including null, and check nothing against those constants.
 */
package com.privatra.ui.edit.model.indices;

public class ParamsItem {
	private String name;
	private String summary;
	private String purpose;
	private String defulatkey;
	/**
	 * Boxed, so it stays null until setMust is called; getMust and isMust differ on that null.
	 */
	private Boolean must;
	private String type;

	/**
	 * Type tags are lowercase strings. Rectangle, function, file and bounds have the same text as
	 * PURPOSE_ constants, so an equals check cannot tell which set a value came from.
	 */
	public static final String TYPE_INT = "int";
	public static final String TYPE_JSON = "json";
	public static final String TYPE_MAP = "map";
	public static final String TYPE_LIST = "list";
	public static final String TYPE_STRING = "string";
	public static final String TYPE_PATH = "path";
	public static final String TYPE_BITMAP = "bitmap";
	public static final String TYPE_FLOAT = "float";
	public static final String TYPE_CLASS = "class";
	public static final String TYPE_DOUBLE = "double";
	public static final String TYPE_long = "long";
	public static final String TYPE_POSITION = "position";
	public static final String TYPE_RECTANGLE = "rectangle";
	public static final String TYPE_FUNCTION = "function";
	public static final String TYPE_FILE = "file";
	public static final String TYPE_BOUNDS = "bounds";
	
	public static final String PURPOSE_CONTENT="text";
	public static final String PURPOSE_APP_NAME="appname";
	public static final String PURPOSE_APP_NAME_ARRAY="appnames";
	public static final String PURPOSE_APP_PACKAGE="apppackage";
	public static final String PURPOSE_APP_PACKAGE_ARRAY="apppackages";
	public static final String PURPOSE_LINE="line";
	public static final String PURPOSE_NUMBER="number";
	/**
	 * Holds the same text as TYPE_long, so a string comparison treats the two as equal.
	 */
	public static final String PURPOSE_NUMBER_LONG="long";
	public static final String PURPOSE_NUMBER_DOUBLE="douoble";
	public static final String PURPOSE_POSITION="positon";
	public static final String PURPOSE_AUDIO="audio";
	public static final String PURPOSE_VIDEO="video";
	public static final String PURPOSE_SHOTSCREEN="screenshot";
	public static final String PURPOSE_IMG="img";
	public static final String PURPOSE_RECTANGLE="rectangle";
	public static final String PURPOSE_FUNCTION="function";
	public static final String PURPOSE_FILE="file";
	public static final String PURPOSE_BOUNDS="bounds";
	public static final String PURPOSE_WEBURL="url";
	public static final String PURPOSE_APP_Activity="appactivity";
	
	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getSummary() {
		return summary;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Boolean getMust() {
		return must;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public void setDefulatkey(String defulatkey) {
		this.defulatkey = defulatkey;
	}

	public String getDefulatkey() {
		return defulatkey;
	}

	public void setMust(Boolean must) {
		this.must = must;
	}


	/**
	 * Auto-unboxes must, so it throws NullPointerException while must is null; getMust returns
	 * that null instead.
	 */
	public boolean isMust() {
		return must;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

}
