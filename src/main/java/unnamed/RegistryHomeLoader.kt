/*
 * Builds a registry home response from a fixed JSON document embedded in the code, with no network
 * or disk access. The only work is one Gson parse of that text, run through the Gson instance
 * exposed by the injected HomeItemsLoader, so field binding follows whatever configuration that
 * instance carries. The parse is wrapped in Kotlin's runCatching, any failure is logged through
 * Timber, and the Result is handed back unchanged. Callers therefore get either a fully built
 * RegistryHomeResponse or the throwable that stopped the parse, never an exception thrown out of
 * load.
 */
package unnamed

import st.babyli.babylist.api.response.RegistryHomeResponse
import timber.log.Timber
import com.slack.circuit.runtime.CircuitUiEvent

/**
 * The class keeps no state of its own beyond the injected loader, and it reads only that loader's
 * gson property. Changing the Gson configuration on the loader changes how this embedded text is
 * bound, even though the text itself stays the same. Nothing is cached between calls, so every
 * call to load parses the whole document again and returns a new object graph.
 */
class RegistryHomeLoader(
    private val repository: HomeItemsLoader
) {

    /**
     * Returns a Result rather than a bare response so that a malformed document or a binding error
     * reaches the caller as a value. A caller can then branch with getOrNull, fold or onFailure
     * without its own try block. The method is synchronous and does CPU-bound parsing of a large
     * string. If it is called from a UI thread, the parse cost for this document of many feed
     * entries lands on that thread.
     */
    fun load(): Result<RegistryHomeResponse> {
        // runCatching catches any Throwable raised inside the block, including Gson syntax or
        // type-mismatch exceptions, and turns it into Result.failure. When the block finishes, its
        // value becomes Result.success. This means a single bad field anywhere in the document
        // makes the whole load fail, rather than yielding a partly filled response.
        val response = runCatching {
            // The text is a single object whose "items" array holds feed entries. Each entry
            // carries an "id", a "type" string such as "registrySummary" or "registryHomeNotices",
            // and a "tracking" object with session numbers. The entries include a header, a
            // summary with counts, a list of notices with display_contexts, stores, products with
            // offers and price ranges, guides, brands, share details, external registries and
            // registry items. The keys mix snake_case at most levels with camelCase inside the
            // registry item offers, for example "priceDetails" next to "price_details". Which of
            // these keys actually bind depends on the response type's annotations and the Gson
            // naming policy, not on this text.
            repository.gson.fromJson(
                """
  {
    "items": [
      {
        "id": "registry_home_header",
        "type": "registryHomeHeader",
        "is_having_multiple_babies": false,
        "days_to_go": null,
        "weeks_since_arrival_date": 4,
        "months_since_arrival_date": null,
        "framed_image_url": null,
        "frame_color": null,
        "illustration_image_url": null,
        "title": null,
        "teaser": "Getting some sleep, making mom friends and starting pacifiers",
        "cta_text": "Read the guide",
        "cta_link": "https://www.cradleshop.example/hello-baby/4-week-old-baby",
        "tracking": {
          "feed_item_session": 233,
          "item_session": 233
        }
      },
      {
        "id": "registry_summary",
        "type": "registrySummary",
        "day_zero": false,
        "registry_title": "Alex's Baby Registry",
        "available_credit": "0.0",
        "items_added_count": 95,
        "checklist_completion_percentage": 44,
        "gifts_purchased_count": 7,
        "tracking": {
          "feed_item_session": 233,
          "item_session": 233
        }
      },
      {
        "id": "registry_home_notices",
        "type": "registryHomeNotices",
        "notices": [
          {
            "id": "registryDiscount",
            "text": "It's time! Use your 15% registry discount in the Cradleshop Shop",
            "cta_text": "Shop now",
            "url": null,
            "completed": false,
            "icon_type": "blDiscount",
            "total_steps": null,
            "steps_completed": null,
            "display_contexts": [
              "see_all",
              "home"
            ]
          },
          {
            "id": "helloBabyBox",
            "text": "You're only a few steps away from getting your free Hello Baby Box!",
            "cta_text": "Get yours",
            "url": "https://cradleshop.example/registry/home?hbb=true",
            "completed": false,
            "icon_type": "hbb",
            "total_steps": 5,
            "steps_completed": 3,
            "display_contexts": [
              "see_all",
              "home"
            ]
          },
          {
            "id": "helloBabyBoxQualified",
            "text": "You qualified for the Hello Baby Box!",
            "cta_text": "Claim it",
            "url": "https://cradleshop.example/registry/home?hbb=true",
            "completed": false,
            "icon_type": "hbb",
            "total_steps": null,
            "steps_completed": null,
            "display_contexts": [
              "see_all",
              "home"
            ]
          },
          {
            "id": "hospitalBagChecklist",
            "text": "Pack like a pro with our hospital bag checklist",
            "cta_text": "See the checklist",
            "url": "https://cradleshop.example/hello-baby/hospital-bag-checklist",
            "completed": false,
            "icon_type": "checklist",
            "total_steps": null,
            "steps_completed": null,
            "display_contexts": [
              "see_all",
              "home"
            ]
          },
          {
            "id": "personalizeYourRegistry",
            "text": "Personalize your registry so it feels like yours",
            "cta_text": "Personalize",
            "url": "https://cradleshop.example/registry/setup",
            "completed": false,
            "icon_type": "partnerAdd",
            "total_steps": null,
            "steps_completed": null,
            "display_contexts": [
              "see_all",
              "home"
            ]
          },
          {
            "id": "printPromotion",
            "text": "Order print announcements for your little one",
            "cta_text": "Browse prints",
            "url": "https://cradleshop.example/store",
            "completed": false,
            "icon_type": "surpriseGift",
            "total_steps": null,
            "steps_completed": null,
            "display_contexts": [
              "see_all",
              "home"
            ]
          },
          {
            "id": "registryDiscountMissingArrivalDate",
            "text": "Add your arrival date to unlock your registry discount",
            "cta_text": "Add arrival date",
            "url": "https://cradleshop.example/settings/registry",
            "completed": false,
            "icon_type": "blDiscount",
            "total_steps": null,
            "steps_completed": null,
            "display_contexts": [
              "see_all",
              "home"
            ]
          },
          {
            "id": "registrySetup",
            "text": "Add details so friends & family can find and shop your registry!",
            "cta_text": "Update registry info",
            "url": "https://cradleshop.example/registry/setup",
            "completed": true,
            "icon_type": "partnerAdd",
            "total_steps": 7,
            "steps_completed": 7,
            "display_contexts": [
              "see_all",
              "home"
            ]
          },
          {
            "id": "remainingStoreCredit",
            "text": "You have remaining store credit to spend",
            "cta_text": "Shop now",
            "url": "https://cradleshop.example/store",
            "completed": false,
            "icon_type": "blDiscount",
            "total_steps": null,
            "steps_completed": null,
            "display_contexts": [
              "see_all",
              "home"
            ]
          },
          {
            "id": "shareRegistry",
            "text": "Share your registry with friends & family",
            "cta_text": "Share now",
            "url": "https://cradleshop.example/registry/share",
            "completed": false,
            "icon_type": "surpriseGift",
            "total_steps": null,
            "steps_completed": null,
            "display_contexts": [
              "see_all",
              "home"
            ]
          },
          {
            "id": "addShowerDetails",
            "text": "Add your shower date to get registry tips and reminders",
            "cta_text": "Add shower date",
            "url": "https://cradleshop.example/settings/shower-date",
            "completed": false,
            "icon_type": "surpriseGift",
            "total_steps": null,
            "steps_completed": null,
            "display_contexts": [
              "see_all",
              "home"
            ]
          },
          {
            "id": "freeBreastPump",
            "text": "You're eligible! Order your free breast pump through insurance at Cradleshop Health",
            "cta_text": "Order my pump",
            "url": "https://cradleshop.example/health?insurance_id=1&state_id=5",
            "completed": false,
            "icon_type": "breastpump",
            "total_steps": null,
            "steps_completed": null,
            "notice_attributes": {
              "eligible": true,
              "state_id": 5,
              "insurance_id": 42,
              "ordered_blh_pump": false
            },
            "display_contexts": [
              "see_all",
              "home"
            ],
            "sponsor": null
          },
          {
            "id": "shippingAddress",
            "text": "Add a shipping address so gifts arrive at the right place",
            "cta_text": "Add address",
            "url": "https://cradleshop.example/settings/shipping",
            "completed": false,
            "icon_type": "partnerAdd",
            "total_steps": null,
            "steps_completed": null,
            "display_contexts": [
              "see_all",
              "home"
            ]
          },
          {
            "id": "orderInsertCards",
            "text": "Order insert cards to include with your shower invitations",
            "cta_text": "Order cards",
            "url": "https://cradleshop.example/store",
            "completed": false,
            "icon_type": "surpriseGift",
            "total_steps": null,
            "steps_completed": null,
            "display_contexts": [
              "see_all",
              "home"
            ]
          },
          {
            "id": "appUpdateAvailable",
            "text": "A new version of the app is available",
            "cta_text": "Update now",
            "url": null,
            "completed": false,
            "icon_type": null,
            "total_steps": null,
            "steps_completed": null,
            "display_contexts": [
              "see_all",
              "home"
            ]
          },
          {
            "id": "tasksCompleted",
            "text": "You've completed all your registry tasks!",
            "cta_text": "View registry",
            "url": "https://cradleshop.example/registry/home",
            "completed": false,
            "icon_type": null,
            "total_steps": null,
            "steps_completed": null,
            "display_contexts": [
              "see_all",
              "home"
            ]
          }
        ],
        "tracking": {
          "feed_item_session": 233,
          "item_session": 233
        }
      },
      {
        "id": "add_items_stores",
        "type": "addItemsStores",
        "title": "Browse by store",
        "stores": [
          {
            "id": 82,
            "name": "Cradleshop",
            "url": "https://www.cradleshop.example/store",
            "search_url": "https://www.cradleshop.example/store",
            "logo_image_url": "https://res.cloudinary.com/cradleshop/image/upload/v1588633349/store_logos/2020_app_shoptab/logo-cradleshop-vert.png",
            "mark_image_url": "https://res.cloudinary.com/cradleshop/image/upload/v1588633349/store_logos/2020_app_shoptab/logo-cradleshop-vert.png",
            "recommended_products": []
          },
          {
            "id": 1,
            "name": "Amazon",
            "url": "https://www.amazon.com",
            "search_url": "https://www.amazon.com",
            "logo_image_url": "https://res.cloudinary.com/cradleshop/image/upload/c_scale,h_300,w_300/c_fit,h_300,w_300/v1537467285/store_logos/logo-amazon.png",
            "mark_image_url": "https://res.cloudinary.com/cradleshop/image/upload/c_scale,h_300,w_300/c_fit,h_300,w_300/v1537467285/store_logos/logo-amazon.png",
            "recommended_products": []
          },
          {
            "id": 2,
            "name": "Target",
            "url": "https://www.target.com",
            "search_url": "https://www.target.com",
            "logo_image_url": "https://res.cloudinary.com/cradleshop/image/upload/c_scale,h_300,w_300/c_fit,h_300,w_300/v1537467555/store_logos/target.png",
            "mark_image_url": "https://res.cloudinary.com/cradleshop/image/upload/c_scale,h_300,w_300/c_fit,h_300,w_300/v1537467555/store_logos/target.png",
            "recommended_products": []
          },
          {
            "id": 3,
            "name": "Walmart",
            "url": "https://www.walmart.com",
            "search_url": "https://www.walmart.com",
            "logo_image_url": "https://res.cloudinary.com/cradleshop/image/upload/c_scale,h_300,w_300/v1537467559/store_logos/walmart.png",
            "mark_image_url": "https://res.cloudinary.com/cradleshop/image/upload/c_scale,h_300,w_300/v1537467559/store_logos/walmart.png",
            "recommended_products": []
          }
        ],
        "tracking": {
          "feed_item_session": 233,
          "item_session": 233
        }
      },
      {
        "id": "registry_home_transfer_registries",
        "type": "registryHomeTransferRegistries",
        "title": "Transfer existing registries",
        "teaser": "Manage your registries in one place.",
        "cta_text": "Transfer now",
        "tracking": {
          "feed_item_session": 233,
          "item_session": 233
        }
      },
      {
        "id": "registry_home_products",
        "type": "registryHomeProducts",
        "title": "Top registered",
        "category_id": 279,
        "category_slug": "top-registered",
        "products": [
          {
            "id": 1374282,
            "brand": "Tiny Kind",
            "name": "Muslin Crib Sheet - Desert Sage",
            "rating": 4.3,
            "review_count": 15,
            "image": {
              "thumbnail_url": "https://images.ctfassets.net/50gzycvace50/094d547670704dd8d596afca278e9bd028c8658fc2293466eb1f883497103cc2/6a483e69c3aece805965e638eda5ed8d/094d547670704dd8d596afca278e9bd028c8658fc2293466eb1f883497103cc2.png?fl=progressive&fm=jpg&bg=rgb:fafafa&w=1240&h=1240",
              "url": "https://images.ctfassets.net/50gzycvace50/094d547670704dd8d596afca278e9bd028c8658fc2293466eb1f883497103cc2/6a483e69c3aece805965e638eda5ed8d/094d547670704dd8d596afca278e9bd028c8658fc2293466eb1f883497103cc2.png?fl=progressive&fm=jpg&bg=rgb:fafafa&w=1240&h=1240"
            },
            "offers": [
              {
                "price": 29.0,
                "price_details": {
                  "list_price": {
                    "price": "29.00"
                  },
                  "msrp": {
                    "price": "29.00"
                  }
                },
                "store": "cradleshop.example",
                "store_name": "Cradleshop",
                "url": "https://www.cradleshop.example/gp/tiny-kind-muslin-crib-sheet/36194/1374282",
                "affiliate_url": "https://www.cradleshop.example/gp/tiny-kind-muslin-crib-sheet/36194/1374282"
              }
            ],
            "price": {
              "current": 29.0,
              "msrp": 29.0,
              "min": 29.0,
              "max": 29.0
            }
          }
        ],
        "tracking": {
          "feed_item_session": 233,
          "item_session": 233
        }
      },
      {
        "id": "registry_home_guides",
        "type": "registryHomeGuides",
        "title": "Explore product guides",
        "guides": [
          {
            "id": "Ap6nzv6XxkYKwcJ1lCvYQ#en-US",
            "title": "When to Switch Car Seats (Hint: Don't do it too soon!)",
            "teaser": "As a car seat educator, I see many parents make the move too early. Here's how to get it right.",
            "image_url": "https://images.cradleshop.example/image/upload/f_auto,q_auto:best,c_fill,w_750,h_500/v1721225827/hello-baby/When_to_Switch_Car_Seats.jpg",
            "post_url": "https://www.cradleshop.example/hello-baby/embedded/when-to-switch-car-seats"
          }
        ],
        "tracking": {
          "feed_item_session": 233,
          "item_session": 233
        }
      },
      {
        "id": "link_and_transfer_day_zero",
        "type": "linkAndTransferDayZero",
        "title": "Transfer existing registry",
        "teaser": "Manage your registries in one place.",
        "tracking": {
          "feed_item_session": 233,
          "item_session": 233
        }
      },
      {
        "id": "share_extension",
        "type": "shareExtension",
        "title": "Browsing for baby gear on other apps?",
        "teaser": "Add items in just a few taps",
        "cta_text": "Show me how",
        "tracking": {
          "feed_item_session": 233,
          "item_session": 233
        }
      },
      {
        "id": "add_items_brands",
        "type": "addItemsBrands",
        "brands": [
          {
            "description": null,
            "name": "Pampers",
            "logo_url": "https://res.cloudinary.com/cradleshop/image/upload/v1672358931/brand-logos/Pampers_500x500.png",
            "url": "https://www.cradleshop.example/store/b/pampers/37",
            "is_sponsored": true,
            "recommended_products": []
          },
          {
            "description": null,
            "name": "Uppababy",
            "logo_url": "https://imagedelivery.net/IvUYdEnp2tRk9IGugpbDnQ/7eb10089-dca6-485e-26db-885ac088a400/public",
            "url": "https://www.cradleshop.example/store/b/uppababy/1",
            "is_sponsored": false,
            "recommended_products": []
          },
          {
            "description": null,
            "name": "Stokke",
            "logo_url": "https://imagedelivery.net/IvUYdEnp2tRk9IGugpbDnQ/de723d27-9c58-4b10-b183-aeeb4fcc0b00/public",
            "url": "https://www.cradleshop.example/store/b/stokke/4",
            "is_sponsored": false,
            "recommended_products": []
          },
          {
            "description": null,
            "name": "Graco",
            "logo_url": "https://imagedelivery.net/IvUYdEnp2tRk9IGugpbDnQ/0def8923-8d7f-40d1-7270-580b5044ee00/public",
            "url": "https://www.cradleshop.example/store/b/graco/6",
            "is_sponsored": false,
            "recommended_products": []
          }
        ],
        "title": "Browse by brands",
        "teaser": "Trusted brands we think you'll love",
        "is_sponsored": null,
        "tracking": {
          "feed_item_session": 233,
          "item_session": 233
        }
      },
      {
        "id": "registry_home_share_details",
        "share_url": "https://www.cradleshop.example/not-real-registry-alkdjfsdf9",
        "tracking": {
          "feed_item_session": 233,
          "item_session": 233
        },
        "type": "registryHomeShareDetails"
      },
      {
        "external_registries": [
          {
            "id": 6455,
            "added_by_text": null,
            "added_via_babylist": false,
            "amount_contributed": null,
            "can_add_directly_to_cart": true,
            "can_enable_group_gift": false,
            "cart_info": null,
            "category_id": 1,
            "description": null,
            "disable_reservations": false,
            "eligible_for_registry_discount": false,
            "external_registry": {
              "id": 422,
              "is_transferrable": true,
              "item_count": null,
              "reg_item_ids": [],
              "state": "linked",
              "store": "amazon.com",
              "store_display_name": "Amazon",
              "url": "https://www.amazon.com/baby-reg/EXAMPLE0000"
            },
            "funded_amount": 0.0,
            "funds_unredeemed_amount": null,
            "goal_amount": 0.0,
            "group_gifting_disabled_message": "Group gift is not supported on this item.",
            "has_at_least_one_purchase": false,
            "has_savings": false,
            "img_url": "https://images.cradleshop.example/image/upload/f_auto,q_auto:best/unlkw5arhoayhqt16gpv.png",
            "is_available_on_babylist": false,
            "is_babylist_product_discontinued": false,
            "is_bonus": false,
            "is_cash_fund": null,
            "is_crowdfund": null,
            "is_editable": true,
            "is_electronic_gift_card": false,
            "is_external_registry": true,
            "is_favor": false,
            "is_favorite": false,
            "is_first_reg_item": false,
            "is_gift_card": false,
            "is_goal_complete": false,
            "is_group_gift": false,
            "is_price_editable": true,
            "is_reserved": false,
            "is_somewhat_reserved": false,
            "is_title_editable": true,
            "item_type": "external_registry",
            "offers": [
              {
                "id": 6455,
                "price": null,
                "priceDetails": {
                  "listPrice": {
                    "price": "0.00"
                  }
                },
                "storeDisplayName": "Amazon",
                "storeName": "amazon.com",
                "storeIconName": "amazon",
                "url": "https://www.amazon.com/baby-reg/EXAMPLE0000?psc=1&tag=AFFILIATE_TAG&th=1",
                "normalUrl": "https://www.amazon.com/baby-reg/EXAMPLE0000",
                "viglinkEnabled": false,
                "isBabylist": false,
                "isDeletable": false,
                "isOverridable": true,
                "offerType": "reg_item",
                "shouldPromptEditOnView": false
              }
            ],
            "position": 0,
            "preloved_allowed": false,
            "preloved_eligible": true,
            "price": null,
            "price_details": {
              "list_price": {
                "price": "0.00"
              }
            },
            "primary_offer_url": "https://www.amazon.com/baby-reg/EXAMPLE0000?psc=1&tag=AFFILIATE_TAG&th=1",
            "private": false,
            "product_gtin": null,
            "product_id": null,
            "quantity": 1,
            "quantity_needed": 1,
            "quantity_purchased": 0,
            "quantity_reserved": 0,
            "registry": {
              "id": 358,
              "ownerId": 588,
              "type": null,
              "title": "Alex's Baby Registry"
            },
            "registry_id": 358,
            "reservations": null,
            "secondary_links": [],
            "secondary_offers": [],
            "show_group_gift_toggle": false,
            "title": "Amazon Baby Registry",
            "url": "https://www.amazon.com/baby-reg/EXAMPLE0000",
            "viglink_enabled": false
          }
        ],
        "id": "registry_home_external_registries",
        "tracking": {
          "feed_item_session": 233,
          "item_session": 233
        },
        "type": "registryHomeExternalRegistries"
      },
      {
        "id": "registry_home_reg_items",
        "other_reg_items_count": 0,
        "reg_items": [
          {
            "id": 6456,
            "added_by_text": null,
            "added_via_babylist": true,
            "amount_contributed": null,
            "can_add_directly_to_cart": true,
            "can_enable_group_gift": true,
            "cart_info": null,
            "category_id": -5,
            "description": null,
            "disable_reservations": false,
            "eligible_for_registry_discount": false,
            "external_registry": null,
            "funded_amount": 0.0,
            "funds_unredeemed_amount": null,
            "goal_amount": 0.0,
            "group_gifting_disabled_message": null,
            "has_at_least_one_purchase": false,
            "has_savings": false,
            "img_url": "https://images.cradleshop.example/image/upload/f_auto,q_auto:best/hgz3jkcluajleendqfui.jpg",
            "is_available_on_babylist": true,
            "is_babylist_product_discontinued": false,
            "is_bonus": false,
            "is_cash_fund": null,
            "is_crowdfund": false,
            "is_editable": true,
            "is_electronic_gift_card": false,
            "is_external_registry": false,
            "is_favor": false,
            "is_favorite": false,
            "is_first_reg_item": false,
            "is_gift_card": false,
            "is_goal_complete": false,
            "is_group_gift": false,
            "is_price_editable": false,
            "is_reserved": false,
            "is_somewhat_reserved": false,
            "is_title_editable": false,
            "item_type": "product",
            "offers": [
              {
                "id": 6456,
                "price": 29.99,
                "priceDetails": {
                  "listPrice": {
                    "price": "29.99"
                  },
                  "msrp": {
                    "price": "47.95"
                  },
                  "saleAttributes": {
                    "salePercentOff": {
                      "percentInt": 37
                    },
                    "saleType": "everyday_selling_price",
                    "saleTypes": [
                      "everyday_selling_price"
                    ]
                  }
                },
                "storeDisplayName": "Cradleshop",
                "storeName": "www.cradleshop.example",
                "storeIconName": "babylist",
                "url": "https://www.cradleshop.example/gp/cradleshop-bottle-box-5-bottles/46227/1857293",
                "normalUrl": "https://www.cradleshop.example/gp/cradleshop-bottle-box-5-bottles/46227/1857293",
                "viglinkEnabled": false,
                "isBabylist": true,
                "isDeletable": false,
                "isOverridable": false,
                "offerType": "reg_item",
                "shouldPromptEditOnView": false
              }
            ],
            "position": 0,
            "preloved_allowed": false,
            "preloved_eligible": true,
            "price": 29.99,
            "price_details": {
              "list_price": {
                "price": "29.99"
              },
              "msrp": {
                "price": "47.95"
              },
              "sale_attributes": {
                "sale_percent_off": {
                  "percent_int": 37
                },
                "sale_type": "everyday_selling_price",
                "sale_types": [
                  "everyday_selling_price"
                ]
              }
            },
            "primary_offer_url": "https://www.cradleshop.example/gp/cradleshop-bottle-box-5-bottles/46227/1857293",
            "private": false,
            "product_gtin": null,
            "product_id": 1857293,
            "quantity": 1,
            "quantity_needed": 1,
            "quantity_purchased": 0,
            "quantity_reserved": 0,
            "registry": {
              "id": 358,
              "ownerId": 588,
              "type": null,
              "title": "Alex's Baby Registry"
            },
            "registry_id": 358,
            "reservations": null,
            "secondary_links": [],
            "secondary_offers": [],
            "show_group_gift_toggle": true,
            "title": "Cradleshop Bottle Box (5 Bottles)",
            "url": "https://www.cradleshop.example/gp/cradleshop-bottle-box-5-bottles/46227/1857293",
            "viglink_enabled": false
          }
        ],
        "tracking": {
          "feed_item_session": 233,
          "item_session": 233
        },
        "type": "registryHomeRegItems"
      }
    ]
  }

""".trimIndent(),
                RegistryHomeResponse::class.java,
            )
        }
        // Failures are logged here and not rethrown, so the error is visible in logs while the
        // caller still decides how to react. On success, exceptionOrNull returns null and the let
        // block is skipped, so nothing is logged. Timber.e receives the throwable itself, which
        // keeps its stack trace in the log output.
        response.exceptionOrNull()?.let { Timber.e(it) }
        // Returns the same Result produced by runCatching, with no mapping or fallback value. A
        // failure therefore carries the original throwable to the caller, and a success carries
        // the parsed response exactly as Gson built it.
        return response
    }
}
