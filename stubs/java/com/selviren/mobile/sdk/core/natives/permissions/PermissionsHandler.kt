// Stand-in for the payment SDK's permissions handler (a part that can be asked for permissions; its callers call no member of it), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.natives.permissions

interface PermissionsHandler
