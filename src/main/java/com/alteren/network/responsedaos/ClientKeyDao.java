/*
 * Models a response whose "data" object carries payment setup values: a client key, currency,
 * gateway name, price, discount, fees, VAT figures and a public key. The outer class only holds
 * the Data instance, and all values are reached through getData() and then Data's getters. No
 * method here computes anything, so totalfee and vatAmount arrive as sent and are never checked
 * against price or fees.
 */
package com.alteren.network.responsedaos;

import com.google.gson.annotations.SerializedName;

public class ClientKeyDao extends BaseDao {
    /**
     * Stays null if the JSON has no "data" key, so callers of getData must handle null.
     */
    @SerializedName("data")
    private Data data;

    /**
     * Gson fills each field from the key in its annotation; a key missing from the JSON leaves
     * numbers at 0 and strings at null.
     */
    public static class Data {
        @SerializedName("client_key") private String clientKey;
        @SerializedName("currency") private String currency;
        /**
         * discount and invoiceVat are ints, so Gson expects whole numbers here;
         * GetPaymentDetailsDao reads the same discount key as a float.
         */
        @SerializedName("discount") private int discount;
        @SerializedName("fee_transaction_fee") private double feeTransactionFee;
        @SerializedName("fee_transaction_fix") private double feeTransactionFix;
        @SerializedName("gateway") private String gateway;
        @SerializedName("invoice_vat") private int invoiceVat;
        @SerializedName("price") private double price;
        /**
         * Gson matches the key as written, "stipePublicKey", not the field name, so changing
         * either the annotation string or the server key breaks the mapping.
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

        public int getDiscount() {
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

        public void setClientKey(String clientKey) {
            this.clientKey = clientKey;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDiscount(int discount) {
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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
