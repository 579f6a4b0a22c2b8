/*
 * Checked exception declaring no members; all behavior comes from Exception.
 */
package com.app.tortanex.data.billing;

public final class OutdatedBillingClientException extends Exception {}
