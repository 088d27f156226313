package com.eldetra.icynorth;

import com.soomla.store.IStoreAssets;
import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCategory;
import com.soomla.store.domain.data.VirtualCurrency;
import com.soomla.store.domain.data.VirtualCurrencyPack;
import com.soomla.store.domain.data.VirtualGood;

/**
 * This class defines our game's economy and the assets in that economy.
 */
public class HanaGameAssets implements IStoreAssets {
	// public key for verifying the in-app billing signatures
	public static final String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxdldVfApmzoG7OHPUhFPvCr8VBd6fQNk8rffVL8smmpfQW3G6UHzVKdZSjHDo24Z67OECGX4lhvgGpl3DwU+s8+AlOfMxsHhyTQPF/6b7Quxh6UOrKdqb3Ctk5aqMjmyoNHVGD+yyej5k2R31EWPqTpctV2pz56tET8sF7y1A1KHgafddaMpr2uQ3l2RGfVc4BmUGB6wO5ZobGEwhk04EvcKcYukFqRY2UuK63weCOR8KOL1ouva4sjszhM9fT6ilKLHOn5hN4/1v9PuPWjiRAmfULUZy9FKLBm50YjM0v1FQoPgDqdLk5aHGiHrnBExmHQO9wXUOlqnjz9O1tK/MQIDAQAB";

	public static final String prefix = "com.eldetra.icynorth";
	
	/** Virtual Currencies **/

	public static final String COINS_CURRENCY_ITEM_ID = "currency_coins";
	public static final String GEMS_CURRENCY_ITEM_ID = "currency_gems";
	
	/** Virtual Currency Packs **/

	// Coin packs
	public static final String COINS_PACK_1_PRODUCT_ID = prefix + ".coins0";
	public static final String COINS_PACK_2_PRODUCT_ID = prefix + ".coins2";
	public static final String COINS_PACK_3_PRODUCT_ID = prefix + ".coins3";
	public static final String COINS_PACK_4_PRODUCT_ID = prefix + ".coins4";
	public static final String COINS_PACK_5_PRODUCT_ID = prefix + ".coins5";
	public static final String COINS_PACK_6_PRODUCT_ID = prefix + ".coins6";
	
	// Gem packs
	public static final String GEMS_PACK_1_PRODUCT_ID = prefix + ".gems1";
	public static final String GEMS_PACK_2_PRODUCT_ID = prefix + ".gems2";
	public static final String GEMS_PACK_3_PRODUCT_ID = prefix + ".gems3";
	public static final String GEMS_PACK_4_PRODUCT_ID = prefix + ".gems4";
	public static final String GEMS_PACK_5_PRODUCT_ID = prefix + ".gems5";
	public static final String GEMS_PACK_6_PRODUCT_ID = prefix + ".gems6";
	
	// Promo packs
	public static final String GEMS_PACK_PROMONEWBIE_PRODUCT_ID = prefix + ".newbiepack";
	public static final String GEMS_PACK_PROMO1_PRODUCT_ID = prefix + ".promotion1";
	public static final String GEMS_PACK_PROMO2_PRODUCT_ID = prefix + ".promotion2";
	
	/** Virtual Categories **/
	// The virtual categories of virtual goods in your game. 
	// List your virtual categories here.
	public static final VirtualCategory GENERAL_CATEGORY = new VirtualCategory(
			"General", 
			0
			);

	/** Virtual Currencies **/
	// The currencies of the game
	
	public static final VirtualCurrency COINS_CURRENCY = new VirtualCurrency(
			"Coins",                                    // name
			"",                                         // description
			COINS_CURRENCY_ITEM_ID                      // item id
			);
	
	public static final VirtualCurrency GEMS_CURRENCY = new VirtualCurrency(
			"Gems",                                    // name
			"",                                         // description
			GEMS_CURRENCY_ITEM_ID                      // item id
			);

	/** Virtual Currency Packs **/
	// Packs of currencies for purchase for real money
	// Coin packs bundle
	public static final VirtualCurrencyPack COINS_PACK_1 = new VirtualCurrencyPack(
			"2200 Coins",                                               // name
			"2200 Coins to speed up game play.",                               // description
			"coins_1",                                                  // item id
			COINS_PACK_1_PRODUCT_ID,                                  // product id
			1.99,                                                        // purchase price (real money)
			2200,                                                      // amount
			COINS_CURRENCY                                               // Related virtual currency
			);
	
	public static final VirtualCurrencyPack COINS_PACK_2 = new VirtualCurrencyPack(
			"7200 Coins",                                               // name
			"7200 Coins to speed up game play.",                                // description
			"coins_2",                                                  // item id
			COINS_PACK_2_PRODUCT_ID,                                  // product id
			4.99,                                                        // purchase price (real money)
			7200,                                                        // amount
			COINS_CURRENCY                                               // Related virtual currency
			);
	
	public static final VirtualCurrencyPack COINS_PACK_3 = new VirtualCurrencyPack(
			"18200 Coins",                                               // name
			"18200 Coins to speed up game play.",                                // description
			"coins_3",                                                  // item id
			COINS_PACK_3_PRODUCT_ID,                                  // product id
			9.99,                                                        // purchase price (real money)
			18200,                                                        // amount
			COINS_CURRENCY                                               // Related virtual currency
			);
	
	public static final VirtualCurrencyPack COINS_PACK_4 = new VirtualCurrencyPack(
			"45000 Coins",                                               // name
			"45000 Coins to speed up game play.",                                // description
			"coins_4",                                                  // item id
			COINS_PACK_4_PRODUCT_ID,                                  // product id
			19.99,                                                        // purchase price (real money)
			45000,                                                        // amount
			COINS_CURRENCY                                               // Related virtual currency
			);
	
	public static final VirtualCurrencyPack COINS_PACK_5 = new VirtualCurrencyPack(
			"180000 Coins",                                               // name
			"180000 Coins to speed up game play.",                                // description
			"coins_5",                                                  // item id
			COINS_PACK_5_PRODUCT_ID,                                  // product id
			49.99,                                                        // purchase price (real money)
			180000,                                                        // amount
			COINS_CURRENCY                                               // Related virtual currency
			);
	
	public static final VirtualCurrencyPack COINS_PACK_6 = new VirtualCurrencyPack(
			"500000 Coins",                                               // name
			"500000 Coins to speed up game play.",                                // description
			"coins_6",                                                  // item id
			COINS_PACK_6_PRODUCT_ID,                                  // product id
			99.99,                                                        // purchase price (real money)
			500000,                                                        // amount
			COINS_CURRENCY                                               // Related virtual currency
			);
	
	// Gem packs bundle
	public static final VirtualCurrencyPack GEMS_PACK_1 = new VirtualCurrencyPack(
			"10 Gems",                                               // name
			"10 Gems to speed up game play.",                               // description
			"gems_1",                                                 // item id
			GEMS_PACK_1_PRODUCT_ID,                                 // product id
			0.99,                                                       // purchase price (real money)
			10,                                                        // amount
			GEMS_CURRENCY                                               // Related virtual currency
			);
	
	public static final VirtualCurrencyPack GEMS_PACK_2 = new VirtualCurrencyPack(
			"33 Gems",                                               // name
			"33 Gems to speed up game play.",                                // description
			"gems_2",                                                  // item id
			GEMS_PACK_2_PRODUCT_ID,                                  // product id
			2.99,                                                        // purchase price (real money)
			33,                                                        // amount
			GEMS_CURRENCY                                               // Related virtual currency
			);
	
	public static final VirtualCurrencyPack GEMS_PACK_3 = new VirtualCurrencyPack(
			"84 Gems",                                               // name
			"84 Gems to speed up game play.",                                // description
			"gems_3",                                                  // item id
			GEMS_PACK_3_PRODUCT_ID,                                  // product id
			6.99,                                                        // purchase price (real money)
			84,                                                        // amount
			GEMS_CURRENCY                                               // Related virtual currency
			);
	
	public static final VirtualCurrencyPack GEMS_PACK_4 = new VirtualCurrencyPack(
			"169 Gems",                                               // name
			"169 Gems to speed up game play.",                                // description
			"gems_4",                                                  // item id
			GEMS_PACK_4_PRODUCT_ID,                                  // product id
			12.99,                                                        // purchase price (real money)
			169,                                                        // amount
			GEMS_CURRENCY                                               // Related virtual currency
			);
	
	public static final VirtualCurrencyPack GEMS_PACK_5 = new VirtualCurrencyPack(
			"350 Gems",                                               // name
			"350 Gems to speed up game play.",                                // description
			"gems_5",                                                  // item id
			GEMS_PACK_5_PRODUCT_ID,                                  // product id
			24.99,                                                        // purchase price (real money)
			350,                                                        // amount
			GEMS_CURRENCY                                               // Related virtual currency
			);
	
	public static final VirtualCurrencyPack GEMS_PACK_6 = new VirtualCurrencyPack(
			"750 Gems",                                               // name
			"750 Gems to speed up game play.",                                // description
			"gems_6",                                                  // item id
			GEMS_PACK_6_PRODUCT_ID,                                  // product id
			49.99,                                                        // purchase price (real money)
			750,                                                        // amount
			GEMS_CURRENCY                                               // Related virtual currency
			);
	
	// Gem packs promotion
	public static final VirtualCurrencyPack GEMS_PACK_PROMONEWBIE = new VirtualCurrencyPack(
			"50 Gems",                                               // name
			"50 Gems to speed up game play.",                               // description
			"gems_newbie",                                                 // item id
			GEMS_PACK_PROMONEWBIE_PRODUCT_ID,                                 // product id
			2.99,                                                       // purchase price (real money)
			50,                                                        // amount
			GEMS_CURRENCY                                               // Related virtual currency
			);
	
	public static final VirtualCurrencyPack GEMS_PACK_PROMO1 = new VirtualCurrencyPack(
			"60 Gems",                                               // name
			"60 Gems to speed up game play.",                                // description
			"gems_5",                                                  // item id
			GEMS_PACK_PROMO1_PRODUCT_ID,                                  // product id
			19.99,                                                        // purchase price (real money)
			60,                                                        // amount
			GEMS_CURRENCY                                               // Related virtual currency
			);
	
	public static final VirtualCurrencyPack GEMS_PACK_PROMO2 = new VirtualCurrencyPack(
			"350 Gems",                                               // name
			"350 Gems to speed up game play.",                                // description
			"gems_6",                                                  // item id
			GEMS_PACK_PROMO2_PRODUCT_ID,                                  // product id
			99.99,                                                        // purchase price (real money)
			350,                                                        // amount
			GEMS_CURRENCY                                               // Related virtual currency
			);

    /** Public methods **/
	@Override
	public VirtualCurrency[] getVirtualCurrencies() {
		return new VirtualCurrency[] {
        		COINS_CURRENCY,
        		GEMS_CURRENCY
        };
	}

	@Override
	public VirtualCurrencyPack[] getVirtualCurrencyPacks() {
		return new VirtualCurrencyPack[] {
				// Coins packs
        		COINS_PACK_1, 
        		COINS_PACK_2,
        		COINS_PACK_3,
        		COINS_PACK_4,
        		COINS_PACK_5,
        		COINS_PACK_6,
        		// Gems packs
        		GEMS_PACK_1,
        		GEMS_PACK_2,
        		GEMS_PACK_3,
        		GEMS_PACK_4,
        		GEMS_PACK_5,
        		GEMS_PACK_6,
        		// Special promotion
        		GEMS_PACK_PROMONEWBIE,
        		GEMS_PACK_PROMO1,
        		GEMS_PACK_PROMO2
        };
	}

	@Override
	public VirtualGood[] getVirtualGoods() {
        return new VirtualGood[] {
        };
    }

	@Override
	public VirtualCategory[] getVirtualCategories() {
        return new VirtualCategory[] {
                GENERAL_CATEGORY
        };
    }

	@Override
	public GoogleMarketItem[] getGoogleManagedItems() {
		return new GoogleMarketItem[] {
		};
	}

}
