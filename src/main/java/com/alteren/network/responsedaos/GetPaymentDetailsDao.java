/*
 * Parses a payment-details response whose "data" object becomes a PaymentDetails instance with the
 * same keys as ClientKeyDao.Data, except that discount is a float. Callers reach the values
 * through getData() and then the nested getters. paymentGateWayIsStripe is the only method with
 * logic, and it compares the gateway string. Every field is mutable through a setter, and JSON
 * keys that are missing leave Java defaults: 0 for numbers, null for strings.
 */
package com.alteren.network.responsedaos;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Data access object for the API response when getting payment details
 */
public class GetPaymentDetailsDao extends BaseDao {
    /**
     * Null when the response lacks a "data" key, so getData() callers must check before reading
     * nested values.
     */
    @SerializedName("data")
    private PaymentDetails data;

    public PaymentDetails getData() {
        return data;
    }

    public void setData(PaymentDetails data) {
        this.data = data;
    }

    public static class PaymentDetails {
        @SerializedName("client_key") private String clientKey;
        @SerializedName("currency") private String currency;
        /**
         * A float here, so a fractional discount such as 12.5 parses, unlike the int field in
         * ClientKeyDao.Data.
         */
        @SerializedName("discount") private float discount;
        @SerializedName("fee_transaction_fee") private double feeTransactionFee;
        @SerializedName("fee_transaction_fix") private double feeTransactionFix;
        @SerializedName("gateway") private String gateway;
        @SerializedName("invoice_vat") private int invoiceVat;
        @SerializedName("price") private double price;
        /**
         * Gson matches the key spelling "stipePublicKey"; the Java field name plays no part in
         * parsing.
         */
        @SerializedName("stipePublicKey") private String stripePublicKey;
        @SerializedName("totalfee") private double totalfee;
        @SerializedName("vat_amount") private double vatAmount;

        public String getClientKey() {
            return clientKey;
        }

        public String getCurrency() {
            return currency;
        }

        public float getDiscount() {
            return discount;
        }

        public double getFeeTransactionFee() {
            return feeTransactionFee;
        }

        public double getFeeTransactionFix() {
            return feeTransactionFix;
        }

        public String getGateway() {
            return gateway;
        }

        public int getInvoiceVat() {
            return invoiceVat;
        }

        public double getPrice() {
            return price;
        }

        public String getStripePublicKey() {
            return stripePublicKey;
        }

        public double getTotalfee() {
            return totalfee;
        }

        public double getVatAmount() {
            return vatAmount;
        }

        /**
         * An exact, case-sensitive match through null-safe Objects.equals: "Stripe" gives true,
         * while "stripe", " Stripe" or a null gateway give false without throwing.
         */
        public boolean paymentGateWayIsStripe() {
            return Objects.equals(getGateway(), "Stripe");
        }

        public void setClientKey(String clientKey) {
            this.clientKey = clientKey;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public void setFeeTransactionFee(double feeTransactionFee) {
            this.feeTransactionFee = feeTransactionFee;
        }

        public void setFeeTransactionFix(double feeTransactionFix) {
            this.feeTransactionFix = feeTransactionFix;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public void setInvoiceVat(int invoiceVat) {
            this.invoiceVat = invoiceVat;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setStripePublicKey(String stripePublicKey) {
            this.stripePublicKey = stripePublicKey;
        }

        public void setTotalfee(double totalfee) {
            this.totalfee = totalfee;
        }

        public void setVatAmount(double vatAmount) {
            this.vatAmount = vatAmount;
        }
    }
}
