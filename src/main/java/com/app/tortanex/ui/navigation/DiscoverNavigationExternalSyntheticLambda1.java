/*
 * Turns a selection on the discover screens into a navigation call on a shared NavHostController,
 * exposed as a one-argument Kotlin function. The id given to the constructor fixes which branch
 * every call to invoke takes, and so which argument type that call must receive. Each branch casts
 * its argument and then navigates in one of three ways: by a string route, by passing the object
 * itself as a typed route, or through the product and subcategory helpers. Every branch returns
 * Unit.
 */
package com.app.tortanex.ui.navigation;

import androidx.navigation.NavHostController;
import androidx.navigation.TypedRoutesKt;
import com.app.tortanex.core.model.ActionType;
import com.app.tortanex.core.model.Language;
import com.app.tortanex.core.model.Location;
import com.app.tortanex.core.model.Product;
import com.app.tortanex.core.model.SubcategoryInfo;
import com.app.tortanex.core.model.Tag;
import com.app.tortanex.ui.discover.DiscoverGroup;
import java.time.Year;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Navigation callbacks of the discover screens; {@code id} selects which one this instance is.
 */
public final class DiscoverNavigationExternalSyntheticLambda1 implements Function1 {
    /**
     * All branches navigate on this controller.
     */
    public final NavHostController navController;
    /**
     * Set once at construction and selects the branch for every call. Arguments must match the
     * type that branch casts to, or the cast throws ClassCastException.
     */
    public final int id;

    public DiscoverNavigationExternalSyntheticLambda1(NavHostController navHostController, int id) {
        this.id = id;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        // Cases 1, 4, 6 and 12 and the default all open a product, and cases 7 to 11 all open a
        // subcategory. Within each group the branches differ only in the id that reaches them.
        switch (this.id) {
            case 0: {
                DiscoverGroup group = (DiscoverGroup) it;
                // Map the selected discover group to the route of its screen
                NavRoutes routes;
                // The mapping goes by enum position, not by name, so reordering DiscoverGroup
                // constants changes which screen each group opens. For example, position 5 opens
                // BROWSE_BY_LANGUAGE.
                switch (group.ordinal()) {
                    case 0:
                        routes = NavRoutes.Auth.TOPICS;
                        break;
                    case 1:
                        routes = NavRoutes.Auth.SERIES;
                        break;
                    case 2:
                        routes = NavRoutes.Auth.EVENTS;
                        break;
                    case 3:
                        routes = NavRoutes.Auth.INTERVIEWS;
                        break;
                    case 4:
                        routes = NavRoutes.Auth.INSPIRE;
                        break;
                    case 5:
                        routes = NavRoutes.Auth.BROWSE_BY_LANGUAGE;
                        break;
                    case 6:
                        routes = NavRoutes.Auth.BROWSE_BY_YEAR;
                        break;
                    case 7:
                        routes = NavRoutes.Auth.BROWSE_BY_COUNTRY;
                        break;
                    // Any position past 7 leaves no route, and the call then only returns Unit.
                    default:
                        routes = null;
                        break;
                }
                if (routes != null) {
                    // Passes the route string together with an options builder,
                    // TopLevelNavigationLambda3(13), the same id that the tag branch uses.
                    this.navController.navigate(routes.route, new TopLevelNavigationLambda3(13));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Product product = (Product) it;
                // Delegates to the product helper with null as its third argument, as every
                // product branch does.
                ProductNavigationKt.navigateToProduct(this.navController, product, null);
                return Unit.INSTANCE;
            }
            case 2: {
                Language language = (Language) it;
                // Passes the Language object itself as the route.
                TypedRoutesKt.navigate(this.navController, language, new TopLevelNavigationLambda3(9));
                return Unit.INSTANCE;
            }
            case 3: {
                Year year = (Year) it;
                NavRoutes.Auth auth = NavRoutes.Auth.BROWSE_BY_YEAR;
                int value = year.getValue();
                // Builds the route from the string form of BROWSE_BY_YEAR, a slash and the numeric
                // year. For example, Year 2021 gives that string followed by "/2021".
                this.navController.navigate(auth + "/" + value, new TopLevelNavigationLambda3(11));
                return Unit.INSTANCE;
            }
            case 4: {
                Product product = (Product) it;
                ProductNavigationKt.navigateToProduct(this.navController, product, null);
                return Unit.INSTANCE;
            }
            case 5: {
                Location location = (Location) it;
                TypedRoutesKt.navigate(this.navController, location, new TopLevelNavigationLambda3(10));
                return Unit.INSTANCE;
            }
            case 6: {
                Product product = (Product) it;
                ProductNavigationKt.navigateToProduct(this.navController, product, null);
                return Unit.INSTANCE;
            }
            case 7: {
                SubcategoryInfo topic = (SubcategoryInfo) it;
                // Passes the subcategory's id and name to the shared helper.
                DiscoverNavigationKt.navigateToSubcategory(this.navController, topic.id, topic.name);
                return Unit.INSTANCE;
            }
            case 8: {
                SubcategoryInfo series = (SubcategoryInfo) it;
                DiscoverNavigationKt.navigateToSubcategory(this.navController, series.id, series.name);
                return Unit.INSTANCE;
            }
            case 9: {
                SubcategoryInfo event = (SubcategoryInfo) it;
                DiscoverNavigationKt.navigateToSubcategory(this.navController, event.id, event.name);
                return Unit.INSTANCE;
            }
            case 10: {
                SubcategoryInfo topic = (SubcategoryInfo) it;
                DiscoverNavigationKt.navigateToSubcategory(this.navController, topic.id, topic.name);
                return Unit.INSTANCE;
            }
            case 11: {
                SubcategoryInfo interview = (SubcategoryInfo) it;
                DiscoverNavigationKt.navigateToSubcategory(this.navController, interview.id, interview.name);
                return Unit.INSTANCE;
            }
            case 12: {
                Product product = (Product) it;
                ProductNavigationKt.navigateToProduct(this.navController, product, null);
                return Unit.INSTANCE;
            }
            case 13: {
                Tag tag = (Tag) it;
                TypedRoutesKt.navigate(this.navController, tag, new TopLevelNavigationLambda3(13));
                return Unit.INSTANCE;
            }
            case 14: {
                ActionType action = (ActionType) it;
                // Only purchase actions navigate, to the subscription purchase route. Any other
                // action is ignored.
                if (action.isPurchase()) {
                    this.navController.navigate(NavRoutes.Store.SUBSCRIPTION_PURCHASE.route,
                            new TopLevelNavigationLambda3(24));
                }
                return Unit.INSTANCE;
            }
            // Any id outside 0 to 14 lands here and expects a Product.
            default: {
                Product product = (Product) it;
                ProductNavigationKt.navigateToProduct(this.navController, product, null);
                return Unit.INSTANCE;
            }
        }
    }
}
