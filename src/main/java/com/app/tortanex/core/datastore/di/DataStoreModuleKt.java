package com.app.tortanex.core.datastore.di;

import com.app.tortanex.di.AppModuleLambda0;

import org.koin.core.module.Module;

/**
 * Holds the datastore Koin module, built once when this class loads.
 */
public abstract class DataStoreModuleKt {
   public static final Module dataStoreModule;

   static {
      // Builds the Koin module from the shared module-definition lambda.
      AppModuleLambda0 definitions = new AppModuleLambda0(13);
      // False leaves the definitions lazy rather than created at start.
      Module module = new Module(false);
      definitions.invoke(module);
      dataStoreModule = module;
   }
}
