/* Stand-in for the payment and sign-in SDK (not rebuilt): an order handed to the payment. */
package com.brarofen.paydef;

public final class WandouOrder {
	public final String subject;
	public final String desc;
	public final long money;
	public String out_trade_no;
	/** The SDK's message on the outcome, set by the payment. */
	public String message;

	public WandouOrder(String subject, String desc, long money) {
		this.subject = subject;
		this.desc = desc;
		this.money = money;
	}
}
