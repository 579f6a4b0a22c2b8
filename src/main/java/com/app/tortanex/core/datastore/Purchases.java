package com.app.tortanex.core.datastore;

import androidx.compose.animation.core.AnimationEndReason$EnumUnboxingLocalUtility;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

import java.io.InputStream;

public final class Purchases extends GeneratedMessageLite {
    private static volatile Parser PARSER;
    public static final int PURCHASES_FIELD_NUMBER = 1;
    private static final Purchases DEFAULT_INSTANCE;
    private Internal$ProtobufList purchases_;
    
    public static void _$$Nest$maddPurchases(Purchases purchases, Purchase purchase) {
        Internal$ProtobufList list = purchases.purchases_;
        // the shared list may be immutable, so copy it before changing
        if (!((AbstractProtobufList) list).isMutable) {
            purchases.purchases_ = GeneratedMessageLite.mutableCopy(list);
        }
        purchases.purchases_.add(purchase);
    }
    
    public static void _$$Nest$mclearPurchases(Purchases purchases) {
        purchases.purchases_ = ProtobufArrayList.EMPTY_LIST;
    }
    
    public static void _$$Nest$mremovePurchases(Purchases purchases, int index) {
        Internal$ProtobufList list = purchases.purchases_;
        if (!((AbstractProtobufList) list).isMutable) {
            purchases.purchases_ = GeneratedMessageLite.mutableCopy(list);
        }
        purchases.purchases_.remove(index);
    }
    
    public static Purchases parseFrom(InputStream input) {
        GeneratedMessageLite parsePartialFrom = GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, CodedInputStream.newInstance(input), ExtensionRegistryLite.getEmptyRegistry());
        GeneratedMessageLite.checkMessageInitialized(parsePartialFrom);
        return (Purchases) parsePartialFrom;
    }
    
    
    @Override
    public final Object dynamicMethod(int method) {
        switch (AnimationEndReason$EnumUnboxingLocalUtility.ordinal(method)) {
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
                return new RawMessageInfo(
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
                            Parser defaultInstanceBasedParser = new GeneratedMessageLite$DefaultInstanceBasedParser(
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
    
    public final Internal$ProtobufList getPurchasesList() {
        return this.purchases_;
    }
    
    static {
        Purchases defaultInstance = new Purchases();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Purchases.class, defaultInstance);
    }
    
    public Purchases() {
        this.purchases_ = ProtobufArrayList.EMPTY_LIST;
    }
    
    public static Purchases getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
