package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Purchase extends GeneratedMessageLite<Purchase, Purchase$Builder> {
    public static final int ISACKNOWLEDGED_FIELD_NUMBER = 8;
    public static final int ORDERID_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int PURCHASETOKEN_FIELD_NUMBER = 2;
    public static final int PURCHASETYPE_FIELD_NUMBER = 7;
    public static final int SKU_FIELD_NUMBER = 4;
    public static final int STARTTIME_FIELD_NUMBER = 6;
    public static final int TITLE_FIELD_NUMBER = 5;
    public static final int USERID_FIELD_NUMBER = 1;
    private static final Purchase DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean isAcknowledged_;
    private String orderId_;
    private String purchaseToken_;
    private int purchaseType_;
    private String sku_;
    private long startTime_;
    private String title_;
    private String userId_;
    
    public static void _$$Nest$msetOrderId(Purchase purchase, String orderId) {
        orderId.getClass();
        purchase.orderId_ = orderId;
    }
    
    public static void _$$Nest$msetPurchaseToken(Purchase purchase, String purchaseToken) {
        purchaseToken.getClass();
        purchase.purchaseToken_ = purchaseToken;
    }
    
    public static void _$$Nest$msetPurchaseType(Purchase purchase, PurchaseType type) {
        purchase.purchaseType_ = type.getNumber();
    }
    
    public static void _$$Nest$msetSku(Purchase purchase, String sku) {
        sku.getClass();
        purchase.sku_ = sku;
    }
    
    public static void _$$Nest$msetStartTime(Purchase purchase, long startTime) {
        purchase.startTime_ = startTime;
    }
    
    public static void _$$Nest$msetTitle(Purchase purchase, String title) {
        title.getClass();
        purchase.title_ = title;
    }
    
    public static void _$$Nest$msetUserId(Purchase purchase, String userId) {
        userId.getClass();
        purchase.userId_ = userId;
    }
    
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0 /* GET_MEMOIZED_IS_INITIALIZED */ -> {
                return (byte) 1;
            }
            case 1 /* SET_MEMOIZED_IS_INITIALIZED */ -> {
                return null;
            }
            case 2 /* BUILD_MESSAGE_INFO */ -> {
                Object[] objects = {
                        "bitField0_",
                        "userId_",
                        "purchaseToken_",
                        "orderId_",
                        "sku_",
                        "title_",
                        "startTime_",
                        "purchaseType_",
                        "isAcknowledged_",
                };
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0002\u0007\f\b\u1007\u0000",
                        objects
                );
            }
            case 3 /* NEW_MUTABLE_INSTANCE */ -> {
                return new Purchase();
            }
            case 4 /* NEW_BUILDER */ -> {
                return new Purchase$Builder(DEFAULT_INSTANCE);
            }
            case 5 /* GET_DEFAULT_INSTANCE */ -> {
                return DEFAULT_INSTANCE;
            }
            case 6 /* GET_PARSER */ -> {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Purchase.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Purchase>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
    
    public final String getOrderId() {
        return this.orderId_;
    }
    
    public final String getPurchaseToken() {
        return this.purchaseToken_;
    }
    
    public final PurchaseType getPurchaseType() {
        int purchaseType_ = this.purchaseType_;
        PurchaseType purchaseType = purchaseType_ != 0 ? purchaseType_ != 1 ? null : PurchaseType.BUNDLE : PurchaseType.SUBSCRIPTION;
        return purchaseType == null ? PurchaseType.UNRECOGNIZED : purchaseType;
    }
    
    public final String getSku() {
        return this.sku_;
    }
    
    public final long getStartTime() {
        return this.startTime_;
    }
    
    public final String getTitle() {
        return this.title_;
    }
    
    public final String getUserId() {
        return this.userId_;
    }
    
    static {
        Purchase defaultInstance = new Purchase();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Purchase.class, defaultInstance);
    }
    
    public static Purchase$Builder newBuilder() {
        return (Purchase$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    
    public Purchase() {
        this.userId_ = "";
        this.purchaseToken_ = "";
        this.orderId_ = "";
        this.sku_ = "";
        this.title_ = "";
    }
    
}
