/*
 * Lists the account, shopping, support, company and legal destinations a site link can target.
 */
package unnamed

enum class SiteLinkType {
    ACCOUNT,

    REGISTRY_SETTINGS,

    ORDERS,

    SHIPMENTS,

    WEB_BABYLIST_HEALTH,

    BABYLIST_MONEY,

    HELP_CENTER,

    LIVE_CHAT,

    EMAIL_US,

    SHOP,

    TEAM,

    OUR_STORY,

    PRESS,

    JOBS,

    ABOUT_BABYLIST,

    TERMS_OF_SERVICE,

    PRIVACY_POLICY,
}
