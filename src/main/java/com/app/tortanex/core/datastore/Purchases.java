package com.app.tortanex.core.datastore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class Purchases extends GeneratedMessageLite<Purchases, Purchases$Builder> {
    private static volatile Parser PARSER;
    public static final int PURCHASES_FIELD_NUMBER = 1;
    private static final Purchases DEFAULT_INSTANCE;
    private Internal.ProtobufList<Purchase> purchases_;
    
    public static void _$$Nest$maddPurchases(Purchases purchases, Purchase purchase) {
        Internal.ProtobufList<Purchase> list = purchases.purchases_;
        // the shared list may be immutable, so copy it before changing
        if (!list.isModifiable()) {
            purchases.purchases_ = GeneratedMessageLite.mutableCopy(list);
        }
        purchases.purchases_.add(purchase);
    }
    
    public static void _$$Nest$mclearPurchases(Purchases purchases) {
        purchases.purchases_ = emptyProtobufList();
    }
    
    public static void _$$Nest$mremovePurchases(Purchases purchases, int index) {
        Internal.ProtobufList<Purchase> list = purchases.purchases_;
        if (!list.isModifiable()) {
            purchases.purchases_ = GeneratedMessageLite.mutableCopy(list);
        }
        purchases.purchases_.remove(index);
    }
    
    public static Purchases parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    
    
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = {
                    "purchases_",
                    Purchase.class,
                };
                return newMessageInfo(
                    DEFAULT_INSTANCE,
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
                    objects
                );
            }
            case 3: {
                return new Purchases();
            }
            case 4: {
                return new Purchases$Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Purchases.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<Purchases>(
                                    DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                            parser = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
    
    public final Internal.ProtobufList<Purchase> getPurchasesList() {
        return this.purchases_;
    }
    
    static {
        Purchases defaultInstance = new Purchases();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Purchases.class, defaultInstance);
    }
    
    public Purchases() {
        this.purchases_ = emptyProtobufList();
    }
    
    public static Purchases getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
