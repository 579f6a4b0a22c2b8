/*
 * Builds two Koin modules during static initialization, playerModule and castModule, each by
 * creating a Module and handing it to an AppModuleLambda0 built with index 23 or 24.
 */
package com.app.tortanex.di;

import org.koin.core.module.Module;

public abstract class PlayerModuleKt {
    public static final Module playerModule;
    public static final Module castModule;

    static {
        // The shared definitions lambda fills each module, picked by its index.
        AppModuleLambda0 playerDefinitions = new AppModuleLambda0(23);
        Module module = new Module(false);
        playerDefinitions.invoke(module);
        playerModule = module;
        AppModuleLambda0 castDefinitions = new AppModuleLambda0(24);
        Module castModuleBuilder = new Module(false);
        castDefinitions.invoke(castModuleBuilder);
        castModule = castModuleBuilder;
    }
}
