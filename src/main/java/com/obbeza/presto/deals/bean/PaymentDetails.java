/*
 * Carries the data for a payment submission: a payment reference, a list of Payment entries, a
 * transaction PIN, a bio value, and md and paResponse strings. Instances come only from the nested
 * PaymentDetailsBuilder, whose chained setters fill builder fields. build() hands the builder to
 * the private constructor, which copies each field across through the builder's static accessors.
 * The result exposes getters only, but the payments list is shared by reference with whoever
 * passed it in.
 */
package com.obbeza.presto.deals.bean;

import java.util.List;

public class PaymentDetails {
	
	private String paymentRefNum;
	
	private List payments;
	
	private String txnPin;
	private String bioValue;
	private String md;
	private String paResponse;

	public String getBioValue() {
		return bioValue;
	}

	public String getMd() {
		return md;
	}

	public String getPaResponse() {
		return paResponse;
	}

	public String getPaymentRefNum() {
		return paymentRefNum;
	}
	
	public List<Payment> getPayments() {
		return payments;
	}

	public String getTxnPin() {
		return txnPin;
	}

	/**
	 * Private, so build() is the only way to create one; any field never set on the builder stays
	 * null here.
	 */
	private PaymentDetails(PaymentDetailsBuilder builder) {
		paymentRefNum = PaymentDetailsBuilder.getPaymentRefNum2(builder);
		txnPin = PaymentDetailsBuilder.getTxnPin3(builder);
		bioValue = PaymentDetailsBuilder.getBioValue3(builder);
		payments = PaymentDetailsBuilder.getPayments2(builder);
		md = PaymentDetailsBuilder.getMd2(builder);
		paResponse = PaymentDetailsBuilder.getPaResponse2(builder);
	}

	/**
	 * Each setter returns this so calls chain, as in new
	 * PaymentDetailsBuilder().paymentRefNum(ref).txnPin(pin).build(); setting a field twice keeps
	 * the last value.
	 */
	public static final class PaymentDetailsBuilder {
		private String paymentRefNum;
		private List payments;
		private String txnPin;
		private String bioValue;
		private String md;
		private String paResponse;

		public PaymentDetailsBuilder bioValue(String bioValue) {
			this.bioValue = bioValue;
			return this;
		}

		public PaymentDetails build() {
			return new PaymentDetails(this);
		}

		public PaymentDetailsBuilder md(String md) {
			this.md = md;
			return this;
		}

		public PaymentDetailsBuilder paResponse(String paResponse) {
			this.paResponse = paResponse;
			return this;
		}

		public PaymentDetailsBuilder paymentRefNum(String paymentRefNum) {
			this.paymentRefNum = paymentRefNum;
			return this;
		}

		public PaymentDetailsBuilder payments(List<Payment> payments) {
			this.payments = payments;
			return this;
		}

		public PaymentDetailsBuilder txnPin(String txnPin) {
			this.txnPin = txnPin;
			return this;
		}

		/**
		 * These static accessors are what the outer constructor uses to read the builder's fields.
		 */
		static String getBioValue3(PaymentDetailsBuilder builder) {
			return builder.bioValue;
		}

		static String getMd2(PaymentDetailsBuilder builder) {
			return builder.md;
		}

		static String getPaResponse2(PaymentDetailsBuilder builder) {
			return builder.paResponse;
		}

		static String getPaymentRefNum2(PaymentDetailsBuilder builder) {
			return builder.paymentRefNum;
		}

		static List getPayments2(PaymentDetailsBuilder builder) {
			return builder.payments;
		}

		static String getTxnPin3(PaymentDetailsBuilder builder) {
			return builder.txnPin;
		}
	}
}
