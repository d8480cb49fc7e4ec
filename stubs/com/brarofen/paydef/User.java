/* Stand-in for the payment and sign-in SDK (not rebuilt): a signed-in user. */
package com.brarofen.paydef;

public final class User {
	private final Long uid;
	private final String token;

	public User(Long uid, String token) {
		this.uid = uid;
		this.token = token;
	}

	public Long getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}
}
