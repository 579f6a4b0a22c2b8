/*
 * Checked exception with no members of its own beyond those inherited from Exception.
 */
package com.app.tortanex.data.billing;

public final class CancelledPurchaseException extends Exception {}
