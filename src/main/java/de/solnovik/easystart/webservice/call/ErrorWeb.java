/*
 * Gson model of one error reported for a call: a String errorCode, a numeric errorId, a list of
 * parameter strings and an acknowledged flag. It has no setters.
 */
package de.solnovik.easystart.webservice.call;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ErrorWeb {

	/**
	 * Known error codes, held as ints while errorCode is a String. Comparing them needs a
	 * conversion, for example Integer.parseInt(getErrorCode()) == ERROR_CODE_101 when errorCode is
	 * "101". A non-numeric or null code makes parseInt throw.
	 */
	public static final int ERROR_CODE_101 = 101;
	public static final int ERROR_CODE_102 = 102;
	public static final int ERROR_CODE_103 = 103;
	public static final int ERROR_CODE_104 = 104;
	public static final int ERROR_CODE_201 = 201;
	public static final int ERROR_CODE_202 = 202;
	public static final int ERROR_CODE_301 = 301;
	public static final int ERROR_CODE_302 = 302;
	public static final int ERROR_CODE_303 = 303;
	public static final int ERROR_CODE_304 = 304;
	public static final int ERROR_CODE_401 = 401;
	public static final int ERROR_CODE_402 = 402;
	public static final int ERROR_CODE_403 = 403;
	public static final int ERROR_CODE_505 = 505;
	public static final int ERROR_CODE_600 = 600;
	public static final int ERROR_CODE_802 = 802;
	public static final int ERROR_CODE_803 = 803;
	public static final int ERROR_CODE_804 = 804;
	public static final int ERROR_CODE_805 = 805;
	public static final int ERROR_CODE_806 = 806;
	public static final int ERROR_CODE_807 = 807;
	public static final int ERROR_CODE_808 = 808;
	public static final int ERROR_CODE_809 = 809;
	public static final int ERROR_CODE_810 = 810;
	public static final int ERROR_CODE_811 = 811;
	public static final int ERROR_CODE_812 = 812;
	public static final int ERROR_CODE_813 = 813;
	public static final int ERROR_CODE_814 = 814;
	public static final int ERROR_CODE_815 = 815;
	public static final int ERROR_CODE_816 = 816;
	public static final int ERROR_CODE_817 = 817;

	@Expose
	private String errorCode;
	@Expose
	private Integer errorId;
	/**
	 * Starts as an empty list, so an error without parameters still gives an iterable list unless
	 * the JSON holds an explicit null.
	 */
	@Expose
	private List<String> errorParameters = new ArrayList<>();
	@Expose
	private Boolean acknowledged;

	public String getErrorCode() {
		return errorCode;
	}

	public Integer getErrorId() {
		return errorId;
	}

	public List<String> getErrorParameters() {
		return errorParameters;
	}

	/**
	 * Boxed, so it returns null when the response has no acknowledged value.
	 */
	public Boolean getAcknowledged() {
		return acknowledged;
	}

	@Override
	public String toString() {
		// errorCode is quoted in the output, while the other values are printed as they are.
		return String.format("ErrorWeb{errorCode='%s', errorId=%s, errorParameters=%s, acknowledged=%s}",
				errorCode, errorId, errorParameters, acknowledged);
	}
}
