/*
 * A store tier supplies description details plus title and subtitle resource ids.
 */
package com.app.tortanex.ui.store;

public interface SubscriptionProduct {
    Details getDescription();

    int getSubtitle_moYGEo4();

    int getTitle_moYGEo4();
}
