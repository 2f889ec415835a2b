package com.alteren

import com.alteren.network.responsedaos.InvoicesResponseDao

/**
 * The invoices to show again after one was cancelled (CaseDispatcher kind 14).
 */
class InvoiceList(@JvmField val invoices: ArrayList<InvoicesResponseDao.Invoice>?)
