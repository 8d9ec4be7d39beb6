#!/usr/bin/env python3
"""API server stand-in for the Android app st.babyli.babylist.

This is NOT the real service: it is a small working replacement for the app's HTTP API, for tests
and local runs on this machine. It listens on loopback only, keeps everything the app sends in
memory (users, sessions, registries, registry items, categories, reservations, gift givers, carts,
orders, hosted events and guests, showers, cash-fund preferences, messages...) and answers from
what it stored. Catalogue data (products, categories, guides, stores, brands, event designs, fonts,
theme options, checklist, promo codes, app config) comes from `seed.json` beside this file.

Its surface is the calls the app makes (the Retrofit interfaces `unnamed/*Api.kt`, `*Service.kt`,
`feature/featureflags/FeatureFlagsService.kt` and the request/response models in `api/**`). Run
`python3 server.py --routes` to list them.

Sessions: sign-up, log-in, one-time code and single sign-on answer with the session token in the
body (`token`), in the `x-token` header and in the `_babylist_session` /
`bl_registry%2Fuser_credentials` cookies. A request authenticates with any of: the `token` or
`x-token` header, `Authorization: Bearer <token>` or `Token token=<token>`, or the
`_babylist_session` cookie. Errors have the shape the app's error handling reads:
`{"title", "message", "meta": {"code", "error_message", "error_title"}, "fields"}`; 401 for a
missing session or a wrong password, 422 for invalid fields (`fields` as a list of
`{"name", "messages"}` on the v3 event and cash-fund calls, as `{"<object>": {"<field>":
["..."]}}` on the older ones).

Start:  python3 stubs/api-server/server.py --port 8765   (or PORT=8765; --port 0 picks a free port)
It prints `listening on http://127.0.0.1:<port>/` once it accepts connections.
"""

import argparse
import csv
import hashlib
import io
import json
import os
import re
import secrets
import sys
import threading
import uuid
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))


def now_iso():
    return datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.%f")[:-3] + "Z"


def to_float(value, default=0.0):
    try:
        return float(value)
    except (TypeError, ValueError):
        return default


def to_int(value, default=None):
    try:
        return int(value)
    except (TypeError, ValueError):
        return default


def truthy(value):
    return str(value).lower() in ("1", "true", "yes", "on")


def money(value):
    return round(to_float(value), 2)


# ---------------------------------------------------------------------------------------------
# Errors


class ApiError(Exception):
    """An error answered in the shape the app's ErrorResponse / InvalidFormFieldException read."""

    def __init__(self, status, message, title=None, fields=None):
        super().__init__(message)
        self.status = status
        self.message = message
        self.title = title or {
            400: "Bad request",
            401: "Unauthorized",
            403: "Forbidden",
            404: "Not found",
            409: "Conflict",
            422: "Please check your entries",
        }.get(status, "Error")
        self.fields = fields

    def body(self):
        body = {
            "title": self.title,
            "message": self.message,
            "meta": {"code": self.status, "error_message": self.message, "error_title": self.title},
        }
        if self.fields is not None:
            body["fields"] = self.fields
        return body


def invalid(errors, style, root=None):
    """errors: {field: [messages]}. style "list" -> [{name, messages}], "legacy" -> {root: {...}}."""
    first = next(iter(errors.items()))
    message = "%s %s" % (first[0].replace("_", " ").capitalize(), first[1][0])
    if style == "list":
        fields = [{"name": k, "messages": v} for k, v in errors.items()]
    else:
        fields = {root or "base": errors}
    return ApiError(422, message, fields=fields)


def require_fields(data, names, style, root=None):
    errors = {}
    for name in names:
        value = (data or {}).get(name)
        if value is None or (isinstance(value, str) and not value.strip()):
            errors[name] = ["can't be blank"]
    if errors:
        raise invalid(errors, style, root)


EMAIL_RE = re.compile(r"^[^@\s]+@[^@\s]+\.[^@\s]+$")


# ---------------------------------------------------------------------------------------------
# Store


class Store:
    def __init__(self, seed):
        self.lock = threading.RLock()
        self.seed = seed
        self.counters = {}
        self.users = {}  # id -> user
        self.sessions = {}  # token -> user id
        self.otp_codes = {}  # email or phone -> code
        self.registries = {}  # id -> registry
        self.categories = {}  # id -> registry category
        self.reg_items = {}  # id -> reg item
        self.offers = {}  # (reg item id, offer id) -> offer
        self.reservations = {}  # id -> reservation
        self.gift_givers = {}  # (registry id, key) -> gift giver record
        self.carts = {}  # user id -> cart
        self.orders = {}  # uuid -> order
        self.events = {}  # id -> hosted event
        self.guests = {}  # event id -> {guest id -> guest}
        self.invitations = {}  # event id -> [invitation]
        self.showers = {}  # id -> shower
        self.messages = {}  # id -> message
        self.inbox_viewed = {}  # user id -> iso time
        self.birth_announcements = {}  # id -> announcement
        self.async_jobs = {}  # key -> job
        self.checklist_state = {}  # (registry id, checklist id) -> {is_checked, is_hidden}
        self.device_tokens = {}  # token -> {user_id, application_name, platform, enabled}
        self.addresses = {}  # id -> address
        self.reviews = {}  # product id -> [review]
        self.availability_subscriptions = []
        self.group_gift_redemptions = []
        self.gift_returns = []
        self.beacons = []
        self.flag_evaluations = []
        self.products = {p["id"]: p for p in seed.get("products", [])}
        for product in seed.get("products", []):
            self.reviews[product["id"]] = [dict(r) for r in product.get("reviews", [])]
            for review in self.reviews[product["id"]]:
                review["id"] = self.next_id("review")
                review.setdefault("up_votes", 0)
                review.setdefault("inappropriate_flag", False)
                # A review's photos as the API serves them: an id, the picture and its thumbnail.
                for photo in (review.get("media") or {}).get("photos") or []:
                    photo.setdefault("id", self.next_id("review_photo"))
                    photo.setdefault("normal_url", photo.get("url"))
                    photo.setdefault("thumbnail_url", photo.get("url"))

    def next_id(self, kind):
        with self.lock:
            self.counters[kind] = self.counters.get(kind, 0) + 1
            return self.counters[kind]

    # catalogue helpers
    def catalog_categories(self):
        return self.seed.get("categories", [])

    def all_catalog_categories(self):
        out = []

        def walk(nodes):
            for node in nodes:
                out.append(node)
                walk(node.get("children", []))

        walk(self.catalog_categories())
        return out

    def category_subtree_ids(self, node):
        ids = [node["id"]]
        for child in node.get("children", []):
            ids.extend(self.category_subtree_ids(child))
        return ids


SEED = {}
STORE = None


def load_seed(path, base_url):
    """Reads the seed; "{base}" in it becomes this server's own address."""
    with open(path, encoding="utf-8") as f:
        return json.loads(f.read().replace("{base}", base_url))


# ---------------------------------------------------------------------------------------------
# Serialisers


def hash_password(password, salt):
    return hashlib.sha256((salt + password).encode("utf-8")).hexdigest()


def api_user(user):
    """ApiUser (the session responses)."""
    return {"id": user["id"], "email": user["email"], "admin": user.get("admin", False),
            "verticals": user_verticals(user)}


def user_verticals(user):
    """The registry vertical from the registries the user has; personal finance from the user's record."""
    return {"registry": bool(user_registries(user)), "personal_finance": user.get("personal_finance", False)}


def user_registries(user):
    return [r for r in STORE.registries.values() if user["id"] in registry_member_ids(r)]


def registry_member_ids(registry):
    return [registry["owner_id"]] + [c.get("user_id") for c in registry.get("collaborators", [])
                                     if c.get("user_id")]


def api_user_v3(user):
    regs = user_registries(user)
    default = STORE.registries.get(user.get("registry_id"))
    credit = user_credit(user)
    return {
        "id": user["id"],
        "created_at": user["created_at"],
        "email": user["email"],
        "first_name": user.get("first_name") or "",
        "last_name": user.get("last_name") or "",
        "phone_number": user.get("phone_number"),
        "admin": user.get("admin", False),
        "available_credit": credit["balance"],
        "family": user.get("family"),
        "email_preferences": user.get("email_preferences"),
        "communication_preferences": user.get("communication_preferences"),
        "push_notification_preferences": user.get("push_notification_preferences"),
        "consented_to_promotional_offers": user.get("consented_to_promotional_offers", False),
        "events": [],
        "has_multiple_registries": len(regs) > 1,
        "registries": [
            {"id": r["id"], "title": r["title"], "url_slug": r["url_slug"],
             "type": r.get("type"), "is_active": r.get("is_active", True)}
            for r in regs
        ],
        "is_gift_giver": False,
        "is_gift_giver_only": False,
        "gift_giver_registries": [],
        "day_zero": not regs,
        "registry_id": default["id"] if default else None,
        "registry_url_slug": default["url_slug"] if default else None,
        "experiments": [],
        "user_login_accounts": [],
        "is_bl_dme_customer": False,
        "phone_only_signup": False,
        "verticals": user_verticals(user),
    }


def category_json(category):
    return {
        "id": category["id"],
        "title": category["title"],
        "position": category["position"],
        "is_private": category.get("is_private", False),
        "is_deletable": category.get("is_deletable", True),
        "is_editable": category.get("is_editable", True),
        "allows_manual_add": category.get("allows_manual_add", True),
        "description": category.get("description"),
    }


def registry_categories(registry_id):
    cats = [c for c in STORE.categories.values() if c["registry_id"] == registry_id]
    return sorted(cats, key=lambda c: (c["position"], c["id"]))


def registry_items(registry_id):
    items = [i for i in STORE.reg_items.values() if i["registry_id"] == registry_id]
    return sorted(items, key=lambda i: (i["position"], i["id"]))


def registry_reservations(registry_id):
    res = [r for r in STORE.reservations.values() if r["registry_id"] == registry_id]
    return sorted(res, key=lambda r: r["id"])


def api_registry(registry, include_categories=True, include_items=False):
    items = registry_items(registry["id"])
    reservations = registry_reservations(registry["id"])
    owner = STORE.users.get(registry["owner_id"], {})
    family = registry.get("family") or {}
    showers = [s for s in STORE.showers.values() if s["registry_id"] == registry["id"]]
    out = {
        "id": registry["id"],
        "type": registry.get("type"),
        "title": registry["title"],
        "note": registry.get("description"),
        "url_slug": registry["url_slug"],
        "url": "%slist/%s" % (BASE_URL, registry["url_slug"]),
        "gift_giver_url": "%slist/%s" % (BASE_URL, registry["url_slug"]),
        "photo_url": registry.get("photo_url"),
        "created_at": registry["created_at"],
        "first_name": owner.get("first_name"),
        "owner_first_name": owner.get("first_name"),
        "last_name": owner.get("last_name"),
        "partner_first_name": (family.get("partner") or {}).get("first_name"),
        "partner_last_name": (family.get("partner") or {}).get("last_name"),
        "due_date": family.get("arrival_date"),
        "is_due_date_known": bool(family.get("arrival_date")),
        "attribute_data": registry.get("attribute_data"),
        "cash_fund_preferences": cash_fund_json(registry),
        "collaborators": registry.get("collaborators", []),
        "number_of_items": len(items),
        "reservation_count": len(reservations),
        "gifts_purchased_count": sum(r["quantity"] for r in reservations if r["is_purchased"]),
        "privacy": registry.get("privacy"),
        "private_address": (registry.get("privacy") or {}).get("private_address", False),
        "shipping_address": registry.get("shipping_address"),
        "shower_info": {"having_shower": registry.get("having_shower", bool(showers)),
                        "showers": [shower_json(s) for s in showers]},
        "wants_insert_cards": registry.get("wants_insert_cards", False),
        "theme": registry.get("theme"),
        "shipping_consolidation": registry.get("shipping_consolidation")
        or {"consolidation_choice": "none", "automatically_enrolled": False},
        "is_active": registry.get("is_active", True),
        "paused": registry.get("paused", False),
        "experiments": [],
        "total_babylist_items_added": sum(1 for i in items if i.get("product_id")),
        "total_external_items_added": sum(1 for i in items if not i.get("product_id")),
        "is_eligible_for_hello_baby_box": hello_baby_box(registry)["is_eligible"],
        "is_qualified_for_hello_baby_box": hello_baby_box(registry)["is_qualified"],
        "is_eligible_for_registry_discount": registry_discount_eligible(registry),
    }
    if include_categories:
        out["categories"] = [category_json(c) for c in registry_categories(registry["id"])]
    if include_items:
        out["items"] = [reg_item_v2(i) for i in items]
    return out


def reservation_json(reservation):
    item = STORE.reg_items.get(reservation["reg_item_id"], {})
    return {
        "id": reservation["id"],
        "token": reservation["token"],
        "name": reservation.get("name"),
        "email": reservation.get("email"),
        "quantity": reservation["quantity"],
        "reservation_datetime": reservation["created_at"],
        "display_title": item.get("title"),
        "store_name": reservation.get("store_name") or item.get("store"),
        "is_consolidated": False,
        "is_group_gift_contribution": reservation.get("gift_amount") is not None
        and item.get("item_type") == "group_gift",
        "is_purchased": reservation["is_purchased"],
        "purchased_at": reservation.get("purchased_at"),
        "order_number": reservation.get("order_number"),
        "gift_amount": reservation.get("gift_amount"),
        "note": reservation.get("note"),
        "is_surprise": reservation.get("is_surprise", False),
        "is_surprise_revealed_for_user": reservation.get("is_surprise_revealed", False),
        "reg_item_id": reservation["reg_item_id"],
        "pre_reserved": reservation.get("pre_reserved", False),
        "is_self_purchase": reservation.get("is_self_purchase", False),
    }


def item_reserved_quantity(item_id):
    return sum(r["quantity"] for r in STORE.reservations.values() if r["reg_item_id"] == item_id)


def item_funded_amount(item_id):
    return money(sum(to_float(r.get("gift_amount")) for r in STORE.reservations.values()
                     if r["reg_item_id"] == item_id))


def image_urls(url):
    return {"thumb": url, "large": url} if url else None


def reg_item_v2(item):
    product = STORE.products.get(item.get("product_id"))
    reserved = item_reserved_quantity(item["id"])
    return {
        "id": item["id"],
        "title": item["title"],
        "note": item.get("note"),
        "category_id": item.get("category_id"),
        "created_at": item["created_at"],
        "image_urls": image_urls(item.get("image_url")),
        "is_active": True,
        "is_available_on_babylist": product is not None,
        "is_favorite": item.get("is_favorite", False),
        "is_crowdfund": item.get("item_type") in ("cash_fund", "group_gift"),
        "item_type": item.get("item_type", "product"),
        "private": item.get("private", False),
        "preloved_allowed": item.get("preloved_allowed", False),
        "original_url": item.get("url"),
        "display_url": item.get("url"),
        "description_url": item.get("url"),
        "position": item["position"],
        "product_id": item.get("product_id"),
        "price": "%.2f" % to_float(item.get("price")) if item.get("price") is not None else None,
        "price_details": {"list_price": {"price": "%.2f" % to_float(item.get("price"))}}
        if item.get("price") is not None else None,
        "msrp": "%.2f" % to_float(product["msrp"]) if product and product.get("msrp") else None,
        "product_brand": product.get("brand") if product else None,
        "store": item.get("store"),
        "total_quantity": item.get("quantity", 1),
        "goal_amount": item.get("goal_amount"),
        "funded_amount": item_funded_amount(item["id"]),
        "reserved_message": ("%d of %d reserved" % (reserved, item.get("quantity", 1)))
        if reserved else None,
        "reservations": [reservation_json(r) for r in STORE.reservations.values()
                         if r["reg_item_id"] == item["id"]],
        "secondary_links": item.get("secondary_links", []),
        "product_offers": item_offers(item["id"]),
        "can_change_category": True,
        "is_price_editable": product is None,
        "is_title_editable": True,
        # A catalog product's alternatives: other products of its categories.
        "similar_items": [{"id": p["id"], "generic_product_id": p["generic_product_id"],
                           "thumbnail": p.get("image_url"), "title": p["name"]}
                          for p in related(product)[:4]] if product else [],
    }


def reg_item_v3(item):
    v2 = reg_item_v2(item)
    price = item.get("price")
    return {
        "id": item["id"],
        "title": item["title"],
        "item_type": v2["item_type"],
        "category_id": item.get("category_id"),
        "description": item.get("note"),
        "funded_amount": v2["funded_amount"],
        "goal_amount": item.get("goal_amount"),
        "img_url": item.get("image_url"),
        "is_available_on_babylist": v2["is_available_on_babylist"],
        "is_crowdfund": v2["is_crowdfund"],
        "is_favorite": v2["is_favorite"],
        "is_price_editable": v2["is_price_editable"],
        "is_title_editable": True,
        "can_change_category": True,
        "offers": item_offers(item["id"]),
        "position": item["position"],
        "preloved_allowed": item.get("preloved_allowed", False),
        "price": to_float(price) if price is not None else None,
        "price_details": v2["price_details"],
        "primary_offer_url": item.get("url"),
        "private": item.get("private", False),
        "product_id": item.get("product_id"),
        "quantity": item.get("quantity", 1),
        "registry_id": item["registry_id"],
        "reservations": v2["reservations"],
        "secondary_links": item.get("secondary_links", []),
        "url": item.get("url"),
        "external_registry": external_registry_json(item) if item.get("external") else None,
    }


def item_offers(item_id):
    return [o for (iid, _), o in sorted(STORE.offers.items()) if iid == item_id]


def shower_json(shower):
    return {
        "id": shower["id"],
        "date": shower.get("date"),
        "name": shower.get("name"),
        "guest_count": shower.get("guest_count"),
        "guests_type": shower.get("guests_type"),
        "hosts": shower.get("hosts", []),
        "on_hold": False,
        "should_contact_hosts": bool(shower.get("hosts")),
    }


def cash_fund_methods(saved):
    """The seed's payment methods, each with the registry's saved choice and field values.
    saved: the stored request form [{name: method key, selected, attributes: [{key, value}]}]."""
    by_key = {m.get("name"): m for m in saved or [] if isinstance(m, dict)}
    methods = []
    for method in SEED.get("cash_fund_payment_methods", []):
        choice = by_key.get(method["key"], {})
        values = {a.get("key"): a.get("value") for a in choice.get("attributes") or [] if isinstance(a, dict)}
        methods.append({
            **method,
            "selected": bool(choice.get("selected")),
            "fields": [{**f, "value": values.get(f["name"])} for f in method.get("fields", [])],
        })
    return methods


def cash_fund_json(registry):
    prefs = registry.get("cash_fund") or {}
    methods = cash_fund_methods(prefs.get("payment_preferences", []))
    return {
        "direct": prefs.get("direct", False),
        "paypalme": prefs.get("paypalme"),
        "has_payment_option": bool(prefs.get("direct") or prefs.get("paypalme")
                                   or any(m.get("selected") for m in methods)),
        "address": registry.get("shipping_address"),
        "payment_preferences": methods,
    }


def registry_discount_eligible(registry):
    # Eligible once the registry holds ten or more items (the rule the seed's config names).
    threshold = SEED.get("rules", {}).get("registry_discount_min_items", 10)
    return len(registry_items(registry["id"])) >= threshold


def hello_baby_box(registry):
    rules = SEED.get("rules", {})
    items = registry_items(registry["id"])
    is_eligible = registry.get("type") is None
    is_qualified = is_eligible and len(items) >= rules.get("hello_baby_box_min_items", 10) and \
        sum(1 for i in items if i.get("product_id")) >= rules.get("hello_baby_box_min_babylist_items", 3)
    is_order_placed = any(o.get("is_hbb_order") for o in STORE.orders.values()
                          if o["user_id"] == registry["owner_id"])
    seed = SEED.get("hello_baby_box", {})
    box = {k: v for k, v in seed.items() if k not in ("header", "steps")}
    # The steps are the registry's own progress: made, the items goals met, the box claimed.
    done = [True, is_qualified, is_order_placed]
    box["steps"] = [
        {"id": "step%d" % (n + 1), "text": step["title"], "hbb_goal_text": step["title"],
         "state": "completed" if n < len(done) and done[n] else "incomplete",
         "hbb_goal_action_url": BASE_URL + step["url"] if step.get("url") else None,
         "is_required_for_hello_baby_box_qualification": n < 2}
        for n, step in enumerate(seed.get("steps", []))]
    header = dict(seed.get("header", {}))
    if header:
        qualified_text = header.pop("qualified_description", None)
        cta = dict(header.pop("cta", {}))
        header["description"] = qualified_text if is_qualified and qualified_text else header.get("description", "") % {
            "min_items": rules.get("hello_baby_box_min_items", 10),
            "min_shop": rules.get("hello_baby_box_min_babylist_items", 3)}
        header["displays_description_with_warning"] = not is_eligible
        # The claim button leads to checkout only once the box is earned and not yet ordered.
        if cta:
            cta["link"] = BASE_URL + cta["link"] if is_qualified and not is_order_placed else None
            header["cta"] = cta
        box["header"] = header
    box.update({
        "registry_id": registry["id"],
        "is_eligible": is_eligible,
        "is_qualified": is_qualified,
        "is_order_placed": is_order_placed,
    })
    return box


def credit_balance(user):
    """Redeemed group-gift funds and gifts returned for credit, less the credit spent at checkout."""
    redeemed = sum(to_float(r["amount"]) for r in STORE.group_gift_redemptions if r["user_id"] == user["id"])
    redeemed += sum(r["credit"] for r in STORE.gift_returns if r["owner_id"] == user["id"])
    spent = sum(o.get("user_credit_used", 0.0) for o in STORE.orders.values()
                if o["user_id"] == user["id"] and o["status"] != "cancelled")
    return money(redeemed - spent)


def user_credit(user):
    funded = 0.0
    redeemed = credit_balance(user)
    gifts = []
    for registry in STORE.registries.values():
        if registry["owner_id"] != user["id"]:
            continue
        for item in registry_items(registry["id"]):
            if item.get("item_type") == "group_gift":
                amount = item_funded_amount(item["id"])
                funded += amount
                gifts.append(group_gift_json(item))
    return {
        "balance": money(redeemed),
        "group_gift_total_funded_amount": money(funded),
        "group_gifts": gifts,
        "reserved_credit": 0.0,
        "is_owner": True,
        "active_credits": [{"balance": redeemed, "campaign_name": None, "expires_at": None, "is_promotional": False,
                            "is_return": False, "is_group_gift_contribution": False}] if redeemed > 0 else [],
        "line_items": credit_history(user),
    }


def credit_history(user):
    """The credit's history: redeemed group-gift funds, gifts returned for credit, credit spent at checkout."""
    title = lambda reg_item_id: STORE.reg_items.get(reg_item_id, {}).get("title", "")
    lines = [{"amount": to_float(r["amount"]), "description": title(r["reg_item_id"]), "display_type": "Group gift"}
             for r in STORE.group_gift_redemptions if r["user_id"] == user["id"]]
    lines += [{"amount": r["credit"], "display_type": "Return",
               "description": title(STORE.reservations.get(r["reservation_id"], {}).get("reg_item_id"))}
              for r in STORE.gift_returns if r["owner_id"] == user["id"] and r["credit"]]
    lines += [{"amount": -o["user_credit_used"], "description": "Order", "display_type": "Order"}
              for o in STORE.orders.values()
              if o["user_id"] == user["id"] and o["status"] != "cancelled" and o.get("user_credit_used")]
    return lines


def group_gift_funds(item):
    """Each contribution (a reservation with a gift amount) is a fund the owner can redeem."""
    redeemed_ids = {r["fund_id"] for r in STORE.group_gift_redemptions}
    return [{"id": r["id"], "amount": to_float(r.get("gift_amount")), "funder_name": r.get("name"),
             "funded_at": r["created_at"], "redeemed": r["id"] in redeemed_ids}
            for r in registry_reservations(item["registry_id"])
            if r["reg_item_id"] == item["id"] and r.get("gift_amount")]


def group_gift_json(item):
    funded = item_funded_amount(item["id"])
    funds = group_gift_funds(item)
    redeemed = sum(f["amount"] for f in funds if f["redeemed"])
    return {
        "reg_item_id": item["id"],
        "title": item["title"],
        "funded_amount": funded,
        "funds_redeemed_amount": money(redeemed),
        "available_credit": money(funded - redeemed),
        "is_active": True,
        "is_reg_item_active": True,
        "unredeemed_funds": [f for f in funds if not f["redeemed"]],
        "user_credit_balance": credit_balance(STORE.users[STORE.registries[item["registry_id"]]["owner_id"]]),
    }


def product_price(product):
    return {"current": product.get("price"), "msrp": product.get("msrp") or product.get("price")}


def product_category_title(product):
    for node in STORE.all_catalog_categories():
        if node["id"] in product.get("category_ids", []):
            return node["title"]
    return None


def hero_product(product):
    return {
        "id": product["id"],
        "generic_product_id": product["generic_product_id"],
        "title": product["name"],
        "product_title": product["name"],
        "short_title": product.get("short_name", product["name"]),
        "brand": product.get("brand"),
        "available_on_babylist": True,
        "callouts": [],
        "offers": [],
        "primary_category_title": product_category_title(product),
        "image_urls": image_urls(product.get("image_url")),
        "price": product_price(product),
        "rating": review_summary(product["id"])["average_rating"],
        "review_count": review_summary(product["id"])["total_reviews"],
        "fsa_hsa_eligible": product.get("fsa_hsa_eligible", False),
        "product_type": product.get("product_type", "product"),
        "is_cash_fund": False,
        "is_crowd_fund": False,
        "is_sponsored": False,
    }


def universal_product(product):
    summary = review_summary(product["id"])
    return {
        "id": product["id"], "name": product["name"], "brand": product.get("brand"),
        "image": {"url": product.get("image_url"), "thumbnail_url": product.get("image_url")},
        "fsa_hsa_eligible": product.get("fsa_hsa_eligible", False),
        # The product's own store offer, at its price (a product tile shows the lowest offer).
        "offers": [{"id": str(product["id"]), "url": "%sstore/%s" % (BASE_URL, product["slug"]), "store": "babylist",
                    "price_display": {"price": "$%.2f" % product["price"], "price_double": product["price"]}}],
        "rating": summary["average_rating"], "review_count": summary["total_reviews"],
        "price": {"current": product["price"], "msrp": product.get("msrp") or product["price"],
                  "min": product["price"], "max": product["price"]},
        "store_url": "%sstore/%s" % (BASE_URL, product["slug"]),
    }


def product_v2(product):
    return {
        "id": product["id"],
        "title": product["name"],
        "product_title": product["name"],
        "short_title": product.get("short_name", product["name"]),
        "brand": product.get("brand"),
        "description": product.get("description"),
        "generic_product_id": product["generic_product_id"],
        "image_urls": image_urls(product.get("image_url")),
        "price": product_price(product),
        "available_on_babylist": True,
        "rating": review_summary(product["id"])["average_rating"],
        "review_count": review_summary(product["id"])["total_reviews"],
        "eligible_for_registry_discount": True,
    }


def generic_product(gp_id, active_id=None):
    products = [p for p in STORE.products.values() if p["generic_product_id"] == gp_id]
    if not products:
        return None
    first = products[0]
    # The attribute values its products offer (a Color or Style value with its product's picture).
    attributes = {}
    for p in products:
        for key, value in p.get("attributes", {}).items():
            values = attributes.setdefault(key, [])
            if key in ("Color", "Style"):
                value = {"value": value, "thumbnail_url": p.get("image_url")}
            if value not in values:
                values.append(value)
    summary = review_summary(first["id"])
    return {
        "id": gp_id,
        "slug": first.get("slug"),
        "name": first["name"],
        "short_name": first.get("short_name", first["name"]),
        "brand": first.get("brand"),
        "brand_id": first.get("brand_id"),
        "fsa_hsa_eligible": first.get("fsa_hsa_eligible", False),
        "active_product_id": active_id or first["id"],
        "attributes": attributes,
        "products": {str(p["id"]): product_v3(p) for p in products},
        "rating": summary["average_rating"],
        "review_count": summary["total_reviews"],
        "price": product_price(first),
        "categories": [{"id": c["id"], "title": c["title"], "url_slug": c["url_slug"]}
                       for c in STORE.all_catalog_categories() if c["id"] in first.get("category_ids", [])],
        "details": {"description": first.get("description")},
        "reviews": [dict(r) for r in STORE.reviews.get(first["id"], [])][:3],
    }


def product_v3(product):
    return {
        "id": product["id"],
        "name": product["name"],
        "gtin": product.get("gtin"),
        "available_on_babylist": True,
        "approved": True,
        "images": [{"url": product.get("image_url"), "large_url": product.get("image_url"),
                    "thumbnail_url": product.get("image_url")}]
        if product.get("image_url") else [],
        "price": product_price(product),
        "price_details": {"list_price": {"price": "%.2f" % product["price"]}},
        "attributes": product.get("attributes", {}),
        "callouts": [],
        "fsa_hsa_eligible": product.get("fsa_hsa_eligible", False),
        "is_eligible_for_registry_discount": True,
        "is_gift_card": False,
        "is_cash_fund": False,
        "is_crowdfund": False,
        "purchase_quantity_limit": product.get("purchase_quantity_limit"),
        # A seeded product's callouts (its promo code and its banner) as the seed gives them.
        **{key: product[key] for key in ("promo_code_description", "banner_callout") if key in product},
    }


def review_summary(product_id):
    reviews = [r for r in STORE.reviews.get(product_id, []) if not r.get("inappropriate_flag")]
    count = len(reviews)
    average = round(sum(r["rating"] for r in reviews) / count, 1) if count else None
    return {
        "average_rating": average,
        "total_reviews": count,
        "rating_distribution": {str(s): sum(1 for r in reviews if int(r["rating"]) == s)
                                for s in range(1, 6)},
    }


def search_products(q=None, category_ids=None, brand=None):
    out = []
    terms = [t for t in (q or "").lower().split() if t]
    for product in sorted(STORE.products.values(), key=lambda p: p["id"]):
        text = " ".join([product["name"], product.get("brand", ""), product.get("description", ""),
                         " ".join(product.get("keywords", []))]).lower()
        if terms and not all(t in text for t in terms):
            continue
        if category_ids is not None and not set(category_ids) & set(product.get("category_ids", [])):
            continue
        if brand and product.get("brand", "").lower() != brand.lower():
            continue
        out.append(product)
    return out


def page(items, query, default_limit=25):
    """Pages by limit/offset, or by page (from 1) with per_page or page_count as the page size."""
    limit = to_int(query.get("limit") or query.get("per_page") or query.get("page_count"),
                   default_limit) or default_limit
    if query.get("page") and not query.get("offset"):
        offset = (max(to_int(query.get("page"), 1) or 1, 1) - 1) * limit
    else:
        offset = to_int(query.get("offset"), 0) or 0
    return items[offset:offset + limit], {"limit": limit, "offset": offset, "total": len(items)}


# ---------------------------------------------------------------------------------------------
# Request context


class Ctx:
    def __init__(self, method, path, query, body, headers, params):
        self.method = method
        self.path = path
        self.query = query
        self.body = body if body is not None else {}
        self.headers = headers
        self.params = params
        self.user = None
        self.token = None

    def q(self, name, default=None):
        return self.query.get(name, default)


def token_from_headers(headers):
    for name in ("token", "x-token"):
        value = headers.get(name)
        if value:
            return value.strip()
    auth = headers.get("authorization") or ""
    m = re.match(r"(?i)\s*(?:bearer\s+|token\s+token=\"?)([^\"\s]+)", auth)
    if m:
        return m.group(1)
    cookie = headers.get("cookie") or ""
    for part in cookie.split(";"):
        name, _, value = part.strip().partition("=")
        if name in ("_babylist_session", "bl_registry%2Fuser_credentials") and value:
            return value
    return None


def session_headers(token):
    expires = (datetime.now(timezone.utc) + timedelta(days=30)).strftime("%a, %d %b %Y %H:%M:%S GMT")
    return [
        ("x-token", token),
        ("set-cookie", "_babylist_session=%s; path=/; expires=%s; HttpOnly" % (token, expires)),
        ("set-cookie", "bl_registry%%2Fuser_credentials=%s; path=/; expires=%s" % (token, expires)),
    ]


def new_session(user):
    token = secrets.token_hex(20)
    with STORE.lock:
        STORE.sessions[token] = user["id"]
    return token


def session_response(user, token, existing, status=200):
    registry = STORE.registries.get(user.get("registry_id"))
    body = {
        "token": token,
        "user": api_user(user),
        "registry": api_registry(registry) if registry else None,
        "is_existing_user": existing,
    }
    return status, body, session_headers(token)


# ---------------------------------------------------------------------------------------------
# Routes

ROUTES = []


def route(methods, pattern, auth=True):
    regex = re.compile("^" + re.sub(r"\{(\w+)\}", r"(?P<\1>[^/]+)", pattern.strip("/")) + "$")

    def deco(fn):
        for method in methods.split():
            ROUTES.append((method, pattern.strip("/"), regex, fn, auth))
        return fn

    return deco


def find_registry(ctx, registry_id, owner_only=False):
    registry = STORE.registries.get(to_int(registry_id))
    if registry is None:
        raise ApiError(404, "Registry not found")
    if ctx.user["id"] not in registry_member_ids(registry) or (
            owner_only and registry["owner_id"] != ctx.user["id"]):
        raise ApiError(403, "You don't have access to this registry")
    return registry


def current_registry(ctx):
    registry = STORE.registries.get(ctx.user.get("registry_id"))
    if registry is None:
        raise ApiError(404, "You don't have a registry yet")
    return registry


def find_item(ctx, item_id):
    item = STORE.reg_items.get(to_int(item_id))
    if item is None:
        raise ApiError(404, "Registry item not found")
    find_registry(ctx, item["registry_id"])
    return item


# -- sessions and users -----------------------------------------------------------------------


def create_user(email, password, first_name, last_name):
    salt = secrets.token_hex(8)
    user = {
        "id": STORE.next_id("user"),
        "email": email,
        "salt": salt,
        "password_hash": hash_password(password, salt) if password else None,
        "first_name": first_name,
        "last_name": last_name,
        "created_at": now_iso(),
        "admin": False,
        "registry_id": None,
    }
    STORE.users[user["id"]] = user
    return user


def user_by_email(email):
    email = (email or "").strip().lower()
    for user in STORE.users.values():
        if user["email"].lower() == email:
            return user
    return None


def create_registry(owner, title, description=None, photo_url=None, family=None,
                    registry_type=None, attribute_data=None, address=None):
    registry_id = STORE.next_id("registry")
    slug_base = re.sub(r"[^a-z0-9]+", "-", (title or "registry").lower()).strip("-") or "registry"
    registry = {
        "id": registry_id,
        "owner_id": owner["id"],
        "title": title,
        "description": description,
        "photo_url": photo_url,
        "family": family or {},
        "type": registry_type,
        "attribute_data": attribute_data,
        "url_slug": "%s-%d" % (slug_base, registry_id),
        "created_at": now_iso(),
        "collaborators": [],
        "privacy": {"search_level": "private", "visitor_password": None, "private_address": False},
        "shipping_address": address,
        "is_active": True,
        "paused": False,
    }
    STORE.registries[registry_id] = registry
    for position, title_ in enumerate(SEED.get("default_registry_categories", [])):
        cat_id = STORE.next_id("category")
        STORE.categories[cat_id] = {
            "id": cat_id, "registry_id": registry_id, "title": title_, "position": position,
            "is_private": False, "is_deletable": True, "is_editable": True,
        }
    if owner.get("registry_id") is None:
        owner["registry_id"] = registry_id
    return registry


@route("POST", "api/v2/users", auth=False)
def sign_up(ctx):
    data = ctx.body.get("user") if isinstance(ctx.body.get("user"), dict) else ctx.body
    errors = {}
    email = (data.get("email") or "").strip()
    password = data.get("password") or ""
    if not email:
        errors["email"] = ["can't be blank"]
    elif not EMAIL_RE.match(email):
        errors["email"] = ["is invalid"]
    if not data.get("credential") and len(password) < 6:
        errors["password"] = ["is too short (minimum is 6 characters)"]
    if not (data.get("first_name") or "").strip():
        errors["first_name"] = ["can't be blank"]
    if errors:
        raise invalid(errors, "legacy", "user")
    with STORE.lock:
        if user_by_email(email):
            raise invalid({"email": ["has already been taken"]}, "legacy", "user")
        user = create_user(email, password, data.get("first_name"), data.get("last_name"))
        reg = data.get("registry") or {}
        family = reg.get("family") or {}
        user["family"] = family
        user["onboarding"] = data.get("onboarding")
        address = reg.get("address")
        title = "%s's Baby Registry" % user["first_name"]
        create_registry(user, title, family=family, address=address)
        token = new_session(user)
    return session_response(user, token, False, 201)


@route("POST", "user_sessions", auth=False)
def sign_in(ctx):
    data = ctx.body.get("user_session") if isinstance(ctx.body.get("user_session"), dict) else ctx.body
    if data.get("auth_token"):
        user_id = STORE.sessions.get(data["auth_token"])
        if user_id is None:
            raise ApiError(401, "Your session has expired. Please log in again.")
        user = STORE.users[user_id]
        return session_response(user, new_session(user), True)
    require_fields(data, ["email", "password"], "legacy", "user_session")
    user = user_by_email(data["email"])
    if user is None or user.get("password_hash") != hash_password(data["password"], user["salt"]):
        raise ApiError(401, "The email or password you entered is incorrect.",
                       title="Invalid email or password")
    return session_response(user, new_session(user), True)


@route("POST", "user_sessions/mobile_spoof")
def mobile_spoof(ctx):
    if not ctx.user.get("admin"):
        raise ApiError(403, "Only admins can act as another user")
    target = user_by_email(ctx.body.get("email"))
    if target is None:
        raise ApiError(404, "No user with that email")
    return {"single_access_token": new_session(target)}


@route("POST", "api/v3/otp", auth=False)
def otp_request(ctx):
    key = (ctx.body.get("email") or ctx.body.get("phone_number") or "").strip().lower()
    if not key:
        raise invalid({"email": ["can't be blank"]}, "list")
    code = "%06d" % secrets.randbelow(1000000)
    with STORE.lock:
        STORE.otp_codes[key] = code
    log("one-time code for %s: %s" % (key, code))
    return {}


@route("POST", "api/v3/otp/validate", auth=False)
def otp_validate(ctx):
    require_fields(ctx.body, ["code", "purpose"], "list")
    key = (ctx.body.get("email") or ctx.body.get("phone_number") or "").strip().lower()
    with STORE.lock:
        if not key or STORE.otp_codes.get(key) != ctx.body["code"]:
            raise ApiError(401, "That code is incorrect or has expired.", title="Invalid code")
        del STORE.otp_codes[key]
        user = user_by_email(key) if "@" in key else next(
            (u for u in STORE.users.values() if u.get("phone_number") == key), None)
        existing = user is not None
        if user is None:
            if "@" not in key:
                raise ApiError(404, "No account uses that phone number")
            user = create_user(key, None, None, None)
        token = new_session(user)
    return session_response(user, token, existing)


@route("POST", "users/password", auth=False)
def password_reset_request(ctx):
    require_fields(ctx.body, ["email"], "list")
    user = user_by_email(ctx.body["email"])
    if user is None:
        raise ApiError(404, "No user with that email")
    with STORE.lock:
        user["reset_password_token"] = secrets.token_hex(16)
    log("password reset link for %s" % user["email"])
    return {}


@route("POST", "user_sessions/sso", auth=False)
def sso(ctx):
    # Single sign-on: the credential names the account (its email) for this stand-in.
    credential = ctx.body.get("credential") or ctx.body.get("token") or ""
    require_fields({"credential": credential}, ["credential"], "legacy", "user_session")
    user = user_by_email(ctx.body.get("email") or credential)
    if user is None:
        raise ApiError(401, "No account is linked to that sign-in.")
    return session_response(user, new_session(user), True)


@route("GET", "user_sessions/oauth", auth=False)
def oauth_exchange(ctx):
    code = ctx.q("code")
    if not code:
        raise ApiError(400, "Verification required")
    user_id = STORE.sessions.get(code)
    if user_id is None:
        raise ApiError(401, "The sign-in code is invalid.")
    user = STORE.users[user_id]
    return session_response(user, new_session(user), True)


@route("GET", "api/v3/user")
def get_user(ctx):
    return {"user": api_user_v3(ctx.user)}


@route("PUT", "api/v3/user")
def update_user(ctx):
    data = ctx.body.get("user") or {}
    user = ctx.user
    errors = {}
    if "email" in data and data["email"] is not None:
        if not EMAIL_RE.match(data["email"]):
            errors["email"] = ["is invalid"]
        else:
            other = user_by_email(data["email"])
            if other and other["id"] != user["id"]:
                errors["email"] = ["has already been taken"]
    if data.get("phone_number") and not re.match(r"^\+?[0-9 ()-]{7,}$", data["phone_number"]):
        errors["phone_number"] = ["is invalid"]
    if ("email" in data and data["email"] and data["email"] != user["email"]
            and user.get("password_hash")
            and hash_password(data.get("current_password") or "", user["salt"]) != user["password_hash"]):
        errors["current_password"] = ["is incorrect"]
    if errors:
        raise invalid(errors, "legacy", "user")
    with STORE.lock:
        for key in ("first_name", "last_name", "email", "phone_number", "email_preferences",
                    "consented_to_promotional_offers", "push_notification_preferences"):
            if data.get(key) is not None:
                user[key] = data[key]
        if data.get("communication_preferences") is not None:
            # Sent as {key: opted in}; read back as a list of {key, state}.
            prefs = {p["key"]: p for p in user.get("communication_preferences") or []}
            for key, opted in data["communication_preferences"].items():
                if opted is not None:
                    prefs[key] = {"key": key, "state": "subscribed" if opted else "unsubscribed"}
            user["communication_preferences"] = list(prefs.values())
        if data.get("family") is not None:
            user["family"] = {**(user.get("family") or {}), **data["family"]}
            registry = STORE.registries.get(user.get("registry_id"))
            if registry:
                registry["family"] = {**registry.get("family", {}), **data["family"]}
    return {"user": api_user_v3(user)}


@route("PUT", "api/v2/user")
def link_user_to_registry(ctx):
    registry_id = ctx.q("registry_id") or ctx.body.get("registry_id")
    registry = find_registry(ctx, registry_id)
    with STORE.lock:
        ctx.user["registry_id"] = registry["id"]
    return {}


@route("PUT", "api/v3/user/default_registry")
def set_default_registry(ctx):
    registry = find_registry(ctx, ctx.body.get("registry_id"))
    if not registry.get("is_active", True):
        raise invalid({"registry_id": ["is not an active registry"]}, "legacy", "user")
    with STORE.lock:
        ctx.user["registry_id"] = registry["id"]
    return {"registry": api_registry(registry, True, truthy(ctx.q("include_items", "false")))}


@route("GET", "api/v2/user/credit")
def get_user_credit(ctx):
    return {"user_credit": user_credit(ctx.user)}


@route("POST", "api/v2/user/set_device_token")
def set_device_token(ctx):
    require_fields(ctx.body, ["device_token", "platform"], "legacy", "device")
    with STORE.lock:
        STORE.device_tokens[ctx.body["device_token"]] = {
            "user_id": ctx.user["id"], "application_name": ctx.body.get("application_name"),
            "platform": ctx.body["platform"], "enabled": True}
    return {}


@route("POST", "api/v2/user/disable_device")
def disable_device(ctx):
    require_fields(ctx.body, ["device_token"], "legacy", "device")
    with STORE.lock:
        device = STORE.device_tokens.get(ctx.body["device_token"])
        if device is None or device["user_id"] != ctx.user["id"]:
            raise ApiError(404, "Device not found")
        device["enabled"] = False
    return {}


@route("GET", "api/v3/user_zendesk_token")
def zendesk_token(ctx):
    return "jwt-%s-%s" % (ctx.user["id"], secrets.token_hex(8))


# -- registries ------------------------------------------------------------------------------


@route("GET", "api/v2/user/registry")
def get_registries(ctx):
    include_categories = truthy(ctx.q("include[categories]", "true"))
    include_inactive = truthy(ctx.q("include[inactive]", "false"))
    registries = [r for r in user_registries(ctx.user) if include_inactive or r.get("is_active", True)]
    out = []
    for registry in sorted(registries, key=lambda r: r["id"]):
        reg = api_registry(registry, include_categories)
        if not truthy(ctx.q("include[number_of_items]", "true")):
            reg.pop("number_of_items")
        out.append(reg)
    return {"registries": out}


@route("POST", "api/v3/registries")
def create_registry_call(ctx):
    data = ctx.body.get("registry") or {}
    require_fields(data, ["title"], "list")
    family = data.get("family") or {}
    attributes = data.get("registry_attributes_attributes") or {}
    with STORE.lock:
        registry = create_registry(
            ctx.user, data["title"], data.get("description"), data.get("photo_url"), family,
            attributes.get("registry_type"), attributes.get("attribute_data"))
        # The app takes the registry it created as its active one (CreateRegistryWork), and reloads
        # the active one as the user's registry: the new registry becomes the user's registry.
        ctx.user["registry_id"] = registry["id"]
    return 201, {"registry": api_registry(registry)}


@route("GET", "api/v3/registries/{id}")
def get_registry(ctx):
    registry = find_registry(ctx, ctx.params["id"])
    return {"registry": api_registry(registry, True, True)}


@route("PUT", "api/v3/registries/{id}")
def update_registry(ctx):
    registry = find_registry(ctx, ctx.params["id"], owner_only=True)
    data = ctx.body.get("registry") or {}
    if "title" in data and not (data.get("title") or "").strip():
        raise invalid({"title": ["can't be blank"]}, "list")
    with STORE.lock:
        for key in ("title", "description", "photo_url", "theme", "paused", "is_active",
                    "wants_insert_cards", "having_shower", "url_slug"):
            if key in data and data[key] is not None:
                registry[key] = data[key]
        if data.get("family"):
            registry["family"] = {**registry.get("family", {}), **data["family"]}
        attributes = data.get("registry_attributes_attributes") or {}
        if attributes.get("attribute_data"):
            registry["attribute_data"] = {**(registry.get("attribute_data") or {}),
                                          **attributes["attribute_data"]}
            # The update sends the favourite colour as JSON text ("" when not set).
            color = registry["attribute_data"].get("favorite_color")
            if isinstance(color, str) and (not color or color.startswith('"')):
                registry["attribute_data"]["favorite_color"] = json.loads(color) if color else None
        if data.get("privacy"):
            registry["privacy"] = {**registry["privacy"], **data["privacy"]}
        consolidation = data.get("shipping_consolidation_attributes") or {}
        if consolidation.get("consolidation_choice"):
            if consolidation["consolidation_choice"] not in ("rolling", "none"):
                raise invalid({"consolidation_choice": ["is not included in the list"]}, "list")
            registry["shipping_consolidation"] = {"consolidation_choice": consolidation["consolidation_choice"],
                                                  "automatically_enrolled": False}
        if data.get("theme") is not None:
            registry["theme"] = data["theme"]
        if isinstance(ctx.body.get("user"), dict):
            for key in ("first_name", "last_name"):
                if ctx.body["user"].get(key):
                    ctx.user[key] = ctx.body["user"][key]
    return {"registry": api_registry(registry, True, True)}


@route("PUT", "api/v3/registries/{id}/notices/{notice_id}")
def update_notice(ctx):
    """A notice of the registry updated by its id: dismissed, its attributes set (the health
    insurance check's eligibility, state and insurance; null values are left as they were), or its
    call to action run (the action query). Answers with the notice as held."""
    registry = find_registry(ctx, ctx.params["id"])
    attributes = ctx.body.get("notice_attributes") or {}
    with STORE.lock:
        held = registry.setdefault("notices", {}).setdefault(
            ctx.params["notice_id"], {"dismissed": False, "notice_attributes": {}, "actions": []})
        if ctx.body.get("dismissed") is not None:
            held["dismissed"] = bool(ctx.body["dismissed"])
        for key in ("sponsor", "eligible", "state_id", "insurance_id", "ordered_blh_pump"):
            if attributes.get(key) is not None:
                held["notice_attributes"][key] = attributes[key]
        if ctx.q("action"):
            held["actions"].append(ctx.q("action"))
    return {"notice": {"category": ctx.params["notice_id"], "dismissed": held["dismissed"],
                       "notice_attributes": dict(held["notice_attributes"])}}


@route("PUT", "api/v3/registries/{id}/collaborators")
def update_collaborators(ctx):
    registry = find_registry(ctx, ctx.params["id"], owner_only=True)
    collaborators = ctx.body.get("collaborators") or []
    errors = {}
    for c in collaborators:
        if not EMAIL_RE.match(c.get("email") or ""):
            errors["email"] = ["is invalid"]
    if errors:
        raise invalid(errors, "legacy", "collaborators")
    with STORE.lock:
        out = []
        for c in collaborators:
            user = user_by_email(c["email"])
            out.append({"email": c["email"], "first_name": c.get("first_name"),
                        "last_name": c.get("last_name"), "role": c.get("role"),
                        "user_id": user["id"] if user else None,
                        "state": "accepted" if user else "pending"})
        registry["collaborators"] = out
    return {"collaborators": out}


@route("POST", "api/v2/registry/{id}/privacy")
def update_privacy(ctx):
    registry = find_registry(ctx, ctx.params["id"], owner_only=True)
    data = ctx.body.get("registry") if isinstance(ctx.body.get("registry"), dict) else ctx.body
    level = data.get("search_level")
    if level is not None and level not in ("babylist", "google", "private"):
        raise invalid({"search_level": ["is not included in the list"]}, "legacy", "registry")
    with STORE.lock:
        for key in ("search_level", "visitor_password", "private_address"):
            if key in data:
                registry["privacy"][key] = data[key]
    return {"registry": registry["privacy"]}


@route("POST", "api/v2/address")
def post_address(ctx):
    data = ctx.body.get("address") if isinstance(ctx.body.get("address"), dict) else ctx.body
    missing = [k for k in ("name", "address1", "city", "state", "zip") if not data.get(k)]
    if missing:
        return 422, {
            "title": "Please check your address", "message": "Address is incomplete",
            "meta": {"code": 422, "error_message": "Address is incomplete"},
            "fields": {"address": {k: ["can't be blank"] for k in missing}},
            "field_errors": {k: ["can't be blank"] for k in missing},
        }
    zip_ok = re.match(r"^\d{5}(-\d{4})?$", data["zip"] or "") is not None
    if not zip_ok and not data.get("user_confirmed"):
        # An address that cannot be confirmed as typed is not saved: the answer recommends the
        # sent address with its ZIP's first five digits when it has five, else it finds none.
        # The app then asks the user, and sends the chosen one with user_confirmed.
        digits = re.sub(r"[^0-9]", "", data["zip"])
        errors = {"zip": ["could not be confirmed"], "base": ["We could not confirm this address."]}
        body = {"title": "Please check your address", "message": "Address could not be confirmed",
                "meta": {"code": 422, "error_message": "Address could not be confirmed"},
                "field_errors": errors}
        if len(digits) >= 5:
            body["recommended_address"] = {
                "name": data["name"], "address1": data["address1"], "address2": data.get("address2"),
                "city": data["city"], "state": data["state"], "zip": digits[:5],
                "country": data.get("country") or "US", "phone": data.get("phone"),
            }
        return 422, body
    with STORE.lock:
        address = {
            "id": STORE.next_id("address"), "name": data["name"],
            "street_address1": data["address1"], "street_address2": data.get("address2"),
            "city": data["city"], "state": data["state"], "zip": data["zip"],
            "country": data.get("country") or "US", "phone": data.get("phone"),
            "user_confirmed": bool(data.get("user_confirmed")),
            "private_address": bool(data.get("private_address")),
            "needs_confirmation": not zip_ok and not data.get("user_confirmed"),
        }
        STORE.addresses[address["id"]] = address
        registry_id = data.get("registry_id")
        if registry_id is not None:
            registry = find_registry(ctx, registry_id, owner_only=True)
            registry["shipping_address"] = address
            registry["privacy"]["private_address"] = address["private_address"]
    recommended = None
    if address["needs_confirmation"]:
        recommended = dict(address, zip=re.sub(r"[^0-9]", "", address["zip"])[:5])
    return {"address": address_v2(address), "recommended_address": address_v2(recommended)}


def address_v2(address):
    # api/v2/address answers with address1/address2 (the registry's shipping address keeps street_).
    return address and dict({k: v for k, v in address.items() if not k.startswith("street_")},
                            address1=address["street_address1"], address2=address["street_address2"])


# -- categories --------------------------------------------------------------------------------


@route("POST", "api/v3/registries/{id}/categories")
def create_category(ctx):
    registry = find_registry(ctx, ctx.params["id"])
    data = ctx.body.get("category") or {}
    require_fields(data, ["title"], "list")
    with STORE.lock:
        existing = registry_categories(registry["id"])
        if any(c["title"].lower() == data["title"].strip().lower() for c in existing):
            raise invalid({"title": ["has already been taken"]}, "list")
        cat_id = STORE.next_id("category")
        category = {
            "id": cat_id, "registry_id": registry["id"], "title": data["title"].strip(),
            "position": to_int(data.get("position"), len(existing)),
            "is_private": bool(data.get("is_private")), "is_deletable": True, "is_editable": True,
        }
        STORE.categories[cat_id] = category
        reposition(registry["id"], category)
    return 201, {"category": category_json(category)}


def reposition(registry_id, moved):
    others = [c for c in registry_categories(registry_id) if c["id"] != moved["id"]]
    position = max(0, min(moved["position"], len(others)))
    others.insert(position, moved)
    for index, category in enumerate(others):
        category["position"] = index


@route("PUT", "api/v3/registries/{id}/categories/{category_id}")
def update_category(ctx):
    registry = find_registry(ctx, ctx.params["id"])
    category = STORE.categories.get(to_int(ctx.params["category_id"]))
    if category is None or category["registry_id"] != registry["id"]:
        raise ApiError(404, "Category not found")
    data = ctx.body.get("category") or {}
    if "title" in data and not (data["title"] or "").strip():
        raise invalid({"title": ["can't be blank"]}, "list")
    with STORE.lock:
        if data.get("title"):
            category["title"] = data["title"].strip()
        if "is_private" in data and data["is_private"] is not None:
            category["is_private"] = bool(data["is_private"])
        if data.get("position") is not None:
            category["position"] = to_int(data["position"], category["position"])
            reposition(registry["id"], category)
    return {"category": category_json(category)}


@route("DELETE", "api/v3/registries/{id}/categories/{category_id}")
def delete_category(ctx):
    registry = find_registry(ctx, ctx.params["id"])
    category = STORE.categories.get(to_int(ctx.params["category_id"]))
    if category is None or category["registry_id"] != registry["id"]:
        raise ApiError(404, "Category not found")
    if not category.get("is_deletable", True):
        raise ApiError(422, "This category can't be deleted")
    with STORE.lock:
        remaining = [c for c in registry_categories(registry["id"]) if c["id"] != category["id"]]
        fallback = remaining[0]["id"] if remaining else None
        for item in registry_items(registry["id"]):
            if item.get("category_id") == category["id"]:
                item["category_id"] = fallback
        del STORE.categories[category["id"]]
        for index, c in enumerate(remaining):
            c["position"] = index
    return {}


@route("POST", "api/v3/registries/{id}/category_suggestions")
def suggest_category(ctx):
    registry = find_registry(ctx, ctx.params["id"])
    require_fields(ctx.body, ["url"], "list")
    url = (ctx.body.get("url") or "").lower()
    title = (ctx.body.get("title") or "").lower()
    words = set(re.findall(r"[a-z]+", url + " " + title))
    # A product the catalogue knows (by GTIN, or by a shop URL naming its slug) lends its
    # catalogue categories' words.
    product = next((p for p in STORE.products.values()
                    if (ctx.body.get("gtin") and p.get("gtin") == ctx.body["gtin"]) or p["slug"] in url), None)
    if product:
        for node in STORE.all_catalog_categories():
            if node["id"] in product.get("category_ids", []) or any(
                    c["id"] in product.get("category_ids", []) for c in node.get("children", [])):
                words |= set(re.findall(r"[a-z]+", node["title"].lower()))
    best = None
    for category in registry_categories(registry["id"]):
        tokens = set(re.findall(r"[a-z]+", category["title"].lower()))
        score = len(tokens & words)
        if best is None or score > best[0]:
            best = (score, category)
    if best is None:
        raise ApiError(404, "This registry has no categories")
    return {"category": category_json(best[1])}


# -- cash fund preferences ----------------------------------------------------------------------


@route("PUT", "api/v3/registries/{id}/cash_fund_preferences")
def update_cash_fund(ctx):
    registry = find_registry(ctx, ctx.params["id"], owner_only=True)
    data = ctx.body.get("cash_fund_preferences") if isinstance(
        ctx.body.get("cash_fund_preferences"), dict) else ctx.body
    errors = {}
    paypalme = data.get("paypalme")
    if paypalme and not re.match(r"^[A-Za-z0-9_.-]{1,40}$", paypalme):
        errors["paypalme"] = ["is not a valid PayPal.Me username"]
    # A chosen method's required fields (as the seed's catalogue defines them) must have a value;
    # the error is named after the field, as the app matches errors to fields.
    for method in cash_fund_methods(data.get("payment_preferences")):
        if method["selected"]:
            for field in method["fields"]:
                if field.get("required") and not (field.get("value") or "").strip():
                    errors[field["name"]] = ["can't be blank"]
    if errors:
        raise invalid(errors, "list")
    with STORE.lock:
        registry["cash_fund"] = {
            "direct": bool(data.get("direct")),
            "paypalme": paypalme,
            "payment_preferences": data.get("payment_preferences") or [],
        }
    return {"cash_fund_preferences": cash_fund_json(registry)}


# -- registry items ----------------------------------------------------------------------------


def add_item(ctx, registry, data):
    if not (data.get("title") or "").strip() and not data.get("product_id"):
        raise invalid({"title": ["can't be blank"]}, "legacy", "reg_item")
    product = STORE.products.get(to_int(data.get("product_id")))
    if data.get("product_id") is not None and product is None:
        raise ApiError(404, "Product not found")
    quantity = to_int(data.get("quantity"), 1)
    if quantity is None or quantity < 1:
        raise invalid({"quantity": ["must be greater than 0"]}, "legacy", "reg_item")
    categories = registry_categories(registry["id"])
    category_id = to_int(data.get("category_id"))
    if category_id is not None and not any(c["id"] == category_id for c in categories):
        raise invalid({"category_id": ["is not a category of this registry"]}, "legacy", "reg_item")
    if category_id is None and categories:
        category_id = categories[0]["id"]
    with STORE.lock:
        item_id = STORE.next_id("reg_item")
        url = data.get("url")
        item = {
            "id": item_id,
            "registry_id": registry["id"],
            "title": (data.get("title") or (product or {}).get("name") or "").strip(),
            "note": data.get("note"),
            "image_url": data.get("image_url") or (product or {}).get("image_url"),
            "is_favorite": bool(data.get("is_favorite")),
            "private": bool(data.get("private")),
            "preloved_allowed": bool(data.get("preloved_allowed")),
            "price": data.get("price") if data.get("price") is not None else (product or {}).get("price"),
            "url": url or ("%sstore/%s" % (BASE_URL, product["slug"]) if product else None),
            "store": store_name_for(url) if url else ("Babylist" if product else None),
            "quantity": quantity,
            "scraped_data": data.get("scraped_data"),
            "source": data.get("source"),
            "category_id": category_id,
            "product_id": product["id"] if product else None,
            "item_type": data.get("item_type") or "product",
            "goal_amount": data.get("goal_amount"),
            "position": len(registry_items(registry["id"])),
            "created_at": now_iso(),
            "added_by": ctx.user["id"],
        }
        STORE.reg_items[item_id] = item
    return item


def store_name_for(url):
    host = urlsplit(url).hostname or ""
    for store in SEED.get("stores", []):
        store_host = urlsplit(store.get("url") or "").hostname or ""
        if store_host and (host == store_host or host.endswith("." + store_host)):
            return store["name"]
    return host[4:] if host.startswith("www.") else host or None


@route("POST", "api/v3/registries/{registry_id}/reg_items")
def add_reg_item_v3(ctx):
    registry = find_registry(ctx, ctx.params["registry_id"])
    data = ctx.body.get("reg_item") if isinstance(ctx.body.get("reg_item"), dict) else ctx.body
    item = add_item(ctx, registry, data)
    return 201, {"reg_item": reg_item_v3(item)}


@route("POST", "api/v2/reg_item")
def add_reg_item_v2(ctx):
    registry = current_registry(ctx)
    data = ctx.body.get("reg_item") or {}
    item = add_item(ctx, registry, data)
    return 201, {"reg_item": reg_item_v2(item)}


@route("GET", "api/v2/reg_items")
def list_reg_items_v2(ctx):
    registry = current_registry(ctx)
    items, info = page(registry_items(registry["id"]), ctx.query, 25)
    return {"reg_items": [reg_item_v2(i) for i in items], "pagination_info": info}


@route("PUT", "api/v2/reg_item/{id}")
def update_reg_item(ctx):
    item = find_item(ctx, ctx.params["id"])
    data = ctx.body.get("reg_item") or {}
    if "title" in data and data["title"] is not None and not data["title"].strip():
        raise invalid({"title": ["can't be blank"]}, "legacy", "reg_item")
    if data.get("total_quantity") is not None and to_int(data["total_quantity"], 0) < 1:
        raise invalid({"total_quantity": ["must be greater than 0"]}, "legacy", "reg_item")
    if data.get("category_id") is not None and not any(
            c["id"] == data["category_id"] for c in registry_categories(item["registry_id"])):
        raise invalid({"category_id": ["is not a category of this registry"]}, "legacy", "reg_item")
    with STORE.lock:
        mapping = {"title": "title", "note": "note", "is_favorite": "is_favorite", "store": "store",
                   "private": "private", "preloved_allowed": "preloved_allowed",
                   "category_id": "category_id", "original_url": "url", "img_url": "image_url",
                   "goal_amount": "goal_amount", "total_quantity": "quantity",
                   "secondary_links": "secondary_links", "price": "price"}
        for key, target in mapping.items():
            if key in data and data[key] is not None:
                item[target] = data[key]
        if data.get("is_group_gift") is not None:
            item["item_type"] = "group_gift" if data["is_group_gift"] else "product"
        if data.get("row") is not None:
            siblings = [i for i in registry_items(item["registry_id"]) if i["id"] != item["id"]]
            siblings.insert(max(0, min(to_int(data["row"], 0), len(siblings))), item)
            for index, sibling in enumerate(siblings):
                sibling["position"] = index
    return {"reg_item": reg_item_v2(item)}


@route("DELETE", "api/v2/reg_item/{id}")
def delete_reg_item(ctx):
    item = find_item(ctx, ctx.params["id"])
    with STORE.lock:
        del STORE.reg_items[item["id"]]
        for key in [k for k in STORE.offers if k[0] == item["id"]]:
            del STORE.offers[key]
        for index, sibling in enumerate(registry_items(item["registry_id"])):
            sibling["position"] = index
    return {}


@route("PUT", "api/v3/registries/{registryId}/reg_items/{regItemId}/replace")
def replace_reg_item(ctx):
    find_registry(ctx, ctx.params["registryId"])
    item = find_item(ctx, ctx.params["regItemId"])
    product = STORE.products.get(to_int(ctx.body.get("replacement_product_id")))
    if product is None:
        raise invalid({"replacement_product_id": ["is not a product"]}, "list")
    with STORE.lock:
        item.update({"product_id": product["id"], "title": product["name"],
                     "image_url": product.get("image_url"), "price": product.get("price"),
                     "url": "%sstore/%s" % (BASE_URL, product["slug"]), "store": "Babylist",
                     "replaced_reason": ctx.body.get("reason")})
    return {"reg_item": reg_item_v3(item)}


@route("POST", "api/v3/reg_items/{id}/offers")
def add_offer(ctx):
    item = find_item(ctx, ctx.params["id"])
    data = ctx.body
    # The app's add-buying-option form sends the link as "offer_url" and the price as the field
    # shows it ("$1,200").
    if data.get("offer_url") and not data.get("url"):
        data = dict(data, url=data["offer_url"])
    require_fields(data, ["url"], "list")
    price = str(data.get("price") or "").replace("$", "").replace(",", "")
    with STORE.lock:
        offer_id = STORE.next_id("offer")
        offer = {"id": offer_id, "type": data.get("type") or "external", "url": data["url"],
                 "store_name": data.get("store_name") or urlsplit(data["url"]).hostname,
                 "store_display_name": data.get("store_name") or store_name_for(data["url"]),
                 "price": to_float(price, None) if price else None}
        # The app's offer (ApiProductOfferV3) reads its kind and store under these names.
        offer.update(offer_type=offer["type"], store_name=offer["store_display_name"])
        STORE.offers[(item["id"], offer_id)] = offer
    return 201, offer


def find_offer(ctx):
    item = find_item(ctx, ctx.params["id"])
    offer = STORE.offers.get((item["id"], to_int(ctx.params["offerId"])))
    if offer is None or offer["type"] != ctx.params["offerType"]:
        raise ApiError(404, "Offer not found")
    return item, offer


@route("GET", "api/v3/reg_items/{id}/offers/{offerId}/{offerType}")
def get_offer(ctx):
    # The edit form the app draws for the offer: its link and price as stored.
    offer = find_offer(ctx)[1]
    price = offer.get("price")
    fields = [{"type": "url", "name": "url", "label": "Link", "value": offer.get("url")},
              {"type": "currency", "name": "price", "label": "Price", "value": "" if price is None else "%.2f" % price}]
    return dict(offer, is_deletable=True, edit_form_details={"form_fields": fields})


@route("PUT", "api/v3/reg_items/{id}/offers/{offerId}/{offerType}")
def update_offer(ctx):
    _, offer = find_offer(ctx)
    with STORE.lock:
        for key, value in ctx.body.items():
            if key == "price":
                value = to_float(str(value).replace("$", "").replace(",", ""), None)
            if key not in ("id", "type"):
                offer[key] = value
    return offer


@route("DELETE", "api/v3/reg_items/{id}/offers/{offerId}/{offerType}")
def delete_offer(ctx):
    item, offer = find_offer(ctx)
    with STORE.lock:
        del STORE.offers[(item["id"], offer["id"])]
    return {}


@route("POST", "product_recommendations/add_next_recommendations")
def add_next_recommendations(ctx):
    registry = find_registry(ctx, ctx.body.get("registry_id")) if ctx.body.get("registry_id") is not None \
        else current_registry(ctx)
    have = {i.get("product_id") for i in registry_items(registry["id"])}
    matching = ctx.body.get("product_matching_params") or {}
    source = STORE.products.get(to_int(ctx.body.get("product_id")) or to_int(matching.get("product_id")))
    if source is None and matching.get("gtin"):
        source = next((p for p in STORE.products.values() if p.get("gtin") == matching["gtin"]), None)
    if source is None:
        return {"add_next_recommendations": {"recommended_products": [], "metadata": {"model_version": "same-category-1"}}}
    pool = [p for p in related(source) if p["id"] not in have][:4]
    return {"add_next_recommendations": {
        "recommended_products": [{"product": universal_product(p), "score": round(1.0 - i * 0.1, 2),
                                  "is_sponsored": False} for i, p in enumerate(pool)],
        "metadata": {"model_version": "same-category-1"}}}


# -- product scraper (the store browser injects it into a store page) ---------------------------

PRODUCT_SCRAPER_JS = """(function () {
  var submitted = %s;
  function meta(names) {
    for (var i = 0; i < names.length; i++) {
      var n = names[i];
      var el = document.querySelector('meta[property="' + n + '"],meta[name="' + n + '"],meta[itemprop="' + n + '"]');
      if (el && el.getAttribute('content')) return el.getAttribute('content').trim();
      var item = document.querySelector('[itemprop="' + n + '"]');
      if (item && item.textContent.trim()) return item.textContent.trim();
    }
    return null;
  }
  window.getProductDefaults = function () {
    var images = [];
    function addImage(src) { if (src && images.indexOf(src) < 0 && images.length < 10) images.push(src); }
    addImage(meta(['og:image', 'twitter:image', 'image']));
    for (var i = 0; i < document.images.length; i++) {
      var img = document.images[i];
      if (!img.complete || img.naturalWidth >= 100) addImage(img.src);
    }
    var data = [];
    ['gtin', 'gtin13', 'gtin12', 'gtin14', 'isbn', 'sku', 'mpn', 'brand'].forEach(function (key) {
      var value = meta([key, 'product:' + key]);
      if (value) data.push({key: key, value: value});
    });
    var canonical = document.querySelector('link[rel="canonical"]');
    return JSON.stringify({
      title: meta(['og:title', 'twitter:title', 'name']) || document.title,
      price: meta(['product:price:amount', 'og:price:amount', 'price']) || '',
      url: canonical ? canonical.href : (submitted || location.href),
      image_urls: images,
      quantity: 1,
      scraped_data: data
    });
  };
})();
"""


@route("GET", "api/v2/product_scraper.js", auth=False)
def product_scraper(ctx):
    """The script the store browser adds to a store page: getProductDefaults() reads the product the
    page shows (its title, price, images, address and product codes) from the page's markup."""
    return 200, RawBody((PRODUCT_SCRAPER_JS % json.dumps(ctx.q("submitted_url"))).encode("utf-8"),
                        "application/javascript; charset=utf-8")


# -- reservations and gift tracking -------------------------------------------------------------


def gift_giver_key(reservation):
    return (reservation.get("email") or reservation.get("name") or "anonymous").strip().lower()


def gift_giver_record(registry_id, key):
    with STORE.lock:
        record = STORE.gift_givers.get((registry_id, key))
        if record is None:
            record = {"id": uuid.uuid4().hex, "thanked_at": None}
            STORE.gift_givers[(registry_id, key)] = record
        return record


def create_reservation_record(ctx, data, registry_id=None):
    item = STORE.reg_items.get(to_int(data.get("reg_item_id")))
    if item is None:
        raise invalid({"reg_item_id": ["is not a registry item"]}, "legacy", "reservation")
    if registry_id is not None and item["registry_id"] != registry_id:
        raise ApiError(404, "Registry item not found")
    quantity = to_int(data.get("quantity"), 1)
    if quantity is None or quantity < 1:
        raise invalid({"quantity": ["must be greater than 0"]}, "legacy", "reservation")
    if item.get("item_type") not in ("cash_fund", "group_gift"):
        left = item.get("quantity", 1) - item_reserved_quantity(item["id"])
        if quantity > left:
            raise invalid({"quantity": ["only %d left to reserve" % max(left, 0)]}, "legacy", "reservation")
    name = data.get("name") or " ".join(filter(None, [ctx.user.get("first_name"), ctx.user.get("last_name")]))
    registry = STORE.registries[item["registry_id"]]
    with STORE.lock:
        res_id = STORE.next_id("reservation")
        reservation = {
            "id": res_id,
            "token": secrets.token_hex(12),
            "registry_id": item["registry_id"],
            "reg_item_id": item["id"],
            "user_id": ctx.user["id"],
            "name": name,
            "email": (data.get("preferences") or {}).get("email") or data.get("email") or ctx.user["email"],
            "quantity": quantity,
            "is_purchased": bool(data.get("is_purchased")),
            "purchased_at": now_iso() if data.get("is_purchased") else None,
            "gift_amount": data.get("gift_amount"),
            "note": (data.get("preferences") or {}).get("gift_message") or data.get("note"),
            "is_surprise": bool((data.get("preferences") or {}).get("is_surprise")),
            "pre_reserved": bool(data.get("pre_reserved")),
            # The owner marking an item says who purchased it; otherwise a member's reservation is theirs.
            "is_self_purchase": ((data.get("preferences") or {}).get("purchase_info") or {}).get(
                "is_self_purchase", ctx.user["id"] in registry_member_ids(registry)),
            "created_at": now_iso(),
        }
        STORE.reservations[res_id] = reservation
        gift_giver_record(item["registry_id"], gift_giver_key(reservation))
        if not reservation["is_self_purchase"]:
            post_message(registry["owner_id"], "%s reserved %s" % (name or "Someone", item["title"]),
                         "registry/gift-tracker")
    return reservation


@route("POST", "api/v2/reservation")
def create_reservation(ctx):
    data = ctx.body.get("reservation") or {}
    reservation = create_reservation_record(ctx, data)
    return 201, {"reservation": reservation_json(reservation)}


@route("GET", "api/v2/registries/{id}/reservations")
def list_reservations(ctx):
    registry = find_registry(ctx, ctx.params["id"])
    items, info = page(registry_reservations(registry["id"]), ctx.query, 25)
    return {"reservations": [reservation_json(r) for r in items], "pagination_info": info}


@route("PUT", "api/v2/registry/{registryId}/reservations/{reservationId}")
def update_reservation(ctx):
    registry = find_registry(ctx, ctx.params["registryId"])
    reservation = STORE.reservations.get(to_int(ctx.params["reservationId"]))
    if reservation is None or reservation["registry_id"] != registry["id"]:
        raise ApiError(404, "Reservation not found")
    data = ctx.body.get("reservation") if isinstance(ctx.body.get("reservation"), dict) else ctx.body
    if data.get("quantity") is not None and to_int(data["quantity"], 0) < 1:
        raise invalid({"quantity": ["must be greater than 0"]}, "legacy", "reservation")
    with STORE.lock:
        for key in ("name", "quantity", "gift_amount", "pre_reserved"):
            if data.get(key) is not None:
                reservation[key] = data[key]
        if data.get("is_purchased") is not None:
            reservation["is_purchased"] = bool(data["is_purchased"])
            reservation["purchased_at"] = now_iso() if data["is_purchased"] else None
        prefs = data.get("preferences") or {}
        if prefs.get("gift_message") is not None:
            reservation["note"] = prefs["gift_message"]
    return {"reservation": reservation_json(reservation)}


@route("DELETE", "api/v2/reservation/{id}")
def delete_reservation(ctx):
    reservation = STORE.reservations.get(to_int(ctx.params["id"]))
    if reservation is None:
        raise ApiError(404, "Reservation not found")
    registry = STORE.registries[reservation["registry_id"]]
    if reservation["user_id"] != ctx.user["id"] and ctx.user["id"] not in registry_member_ids(registry):
        raise ApiError(403, "This reservation isn't yours")
    with STORE.lock:
        del STORE.reservations[reservation["id"]]
    return {}


@route("GET", "api/v2/reservation/{id}/return_info")
def return_info(ctx):
    reservation = STORE.reservations.get(to_int(ctx.params["id"]))
    if reservation is None:
        raise ApiError(404, "Reservation not found")
    find_registry(ctx, reservation["registry_id"])
    item = STORE.reg_items.get(reservation["reg_item_id"], {})
    store = next((s for s in SEED.get("stores", []) if s["name"] == item.get("store")), None)
    return {"return_info": {
        "store_name": item.get("store"),
        "url": (store or {}).get("returns_url") or (store or {}).get("url"),
        "phone_number": (store or {}).get("phone_number"),
        "return_web_url": "%sreturns/%s" % (BASE_URL, reservation["token"]),
    }}


def gift_reservation_json(reservation):
    item = STORE.reg_items.get(reservation["reg_item_id"], {})
    record = gift_giver_record(reservation["registry_id"], gift_giver_key(reservation))
    return {
        "id": reservation["id"],
        "productId": item.get("product_id"),
        "isPurchased": reservation["is_purchased"],
        "isGroupGiftContribution": item.get("item_type") == "group_gift",
        "isSelfPurchase": reservation.get("is_self_purchase", False),
        "displayTitle": item.get("title"),
        "quantity": reservation["quantity"],
        "giftGiverId": record["id"],
        "name": reservation.get("name"),
        "email": reservation.get("email"),
        "regItem": {"id": item.get("id"), "imgUrl": item.get("image_url"),
                    "itemType": item.get("item_type", "product"),
                    "isCrowdfund": item.get("item_type") in ("cash_fund", "group_gift"),
                    "price": to_float(item.get("price"), None) if item.get("price") is not None else None,
                    "quantityPurchased": sum(r["quantity"] for r in STORE.reservations.values()
                                             if r["reg_item_id"] == item.get("id") and r["is_purchased"])},
        "createdAt": reservation["created_at"],
        "purchasedAt": reservation.get("purchased_at"),
        "isSurprise": reservation.get("is_surprise", False) and not reservation.get("is_surprise_revealed"),
        "storeName": item.get("store"),
        "orderNumber": reservation.get("order_number"),
        "isConsolidated": False,
        "shippedToRegistrant": True,
        "shipments": [],
    }


def gift_givers_for(registry_id):
    groups = {}
    for reservation in registry_reservations(registry_id):
        groups.setdefault(gift_giver_key(reservation), []).append(reservation)
    out = []
    for key, reservations in groups.items():
        record = gift_giver_record(registry_id, key)
        latest = max(r["created_at"] for r in reservations)
        surprises = [r for r in reservations if r.get("is_surprise")]
        out.append({
            "id": record["id"],
            "name": reservations[0].get("name"),
            "email": reservations[0].get("email"),
            "registryId": registry_id,
            "reservationCount": len(reservations),
            "mostRecentReservationAt": latest,
            "isAnyItemSurprise": bool(surprises),
            "areAllSurprisesRevealedForUser": all(r.get("is_surprise_revealed") for r in surprises),
            "isThankYouNoteDeclined": False,
            "giftMessage": next((r["note"] for r in reservations if r.get("note")), None),
            "thankedAt": record["thanked_at"],
            "reservations": [{
                "id": r["id"], "token": r["token"],
                "displayTitle": STORE.reg_items.get(r["reg_item_id"], {}).get("title"),
                "quantity": r["quantity"],
                "isSurprise": r.get("is_surprise", False) and not r.get("is_surprise_revealed"),
                "regItem": {"imgUrl": STORE.reg_items.get(r["reg_item_id"], {}).get("image_url")},
            } for r in reservations],
        })
    return out


@route("POST", "api/v2/reservation/{id}/returns")
def return_gift(ctx):
    reservation = STORE.reservations.get(to_int(ctx.params["id"]))
    if reservation is None:
        raise ApiError(404, "Reservation not found")
    registry = find_registry(ctx, reservation["registry_id"], owner_only=True)
    refund_to = ctx.body.get("refund_to")
    if refund_to not in ("credit", "purchaser"):
        raise invalid({"refund_to": ["is not included in the list"]}, "legacy", "gift_return")
    if any(r["reservation_id"] == reservation["id"] for r in STORE.gift_returns):
        raise invalid({"reservation": ["has already been returned"]}, "legacy", "gift_return")
    item = STORE.reg_items.get(reservation["reg_item_id"], {})
    value = to_float(reservation.get("gift_amount")) or to_float(item.get("price")) * reservation["quantity"]
    with STORE.lock:
        STORE.gift_returns.append({
            "reservation_id": reservation["id"], "owner_id": registry["owner_id"], "refund_to": refund_to,
            "credit": money(value) if refund_to == "credit" else 0.0,
            "is_product_used": bool(ctx.body.get("is_product_used")),
            "is_in_original_packaging": bool(ctx.body.get("is_in_original_packaging")),
            "reasons_for_return": ctx.body.get("reasons_for_return"), "at": now_iso()})
        reservation["returned"] = True
    return {}


@route("GET", "api/v3/registries/{id}/gift_givers")
def list_gift_givers(ctx):
    registry = find_registry(ctx, ctx.params["id"], owner_only=False)
    givers = gift_givers_for(registry["id"])
    query = (ctx.q("query") or "").lower()
    if query:
        givers = [g for g in givers if query in (g["name"] or "").lower() or query in (g["email"] or "").lower()
                  or any(query in (r["displayTitle"] or "").lower() for r in g["reservations"])]
    filter_by = ctx.q("filter")
    if filter_by == "thanked":
        givers = [g for g in givers if g["thankedAt"]]
    elif filter_by == "not_thanked":
        givers = [g for g in givers if not g["thankedAt"]]
    order_by = ctx.q("order_by") or "most_recent_reservation_at"
    key = {"name": lambda g: (g["name"] or "").lower()}.get(order_by, lambda g: g["mostRecentReservationAt"])
    givers.sort(key=key, reverse=(ctx.q("order_direction") or ("asc" if order_by == "name" else "desc")) == "desc")
    start = to_int(ctx.q("cursor"), 0) or 0
    limit = 20
    chunk = givers[start:start + limit]
    has_more = start + limit < len(givers)
    all_givers = gift_givers_for(registry["id"])
    return {
        "giftGivers": chunk,
        "paginationInfo": {"hasMore": has_more, "cursor": str(start + limit) if has_more else None},
        "filters": [
            {"type": "all", "count": len(all_givers)},
            {"type": "not_thanked", "count": sum(1 for g in all_givers if not g["thankedAt"])},
            {"type": "thanked", "count": sum(1 for g in all_givers if g["thankedAt"])},
        ],
    }


def find_gift_giver(ctx):
    registry = find_registry(ctx, ctx.params["registryId"])
    for giver in gift_givers_for(registry["id"]):
        if giver["id"] == ctx.params["giftGiverId"]:
            return registry, giver
    raise ApiError(404, "Gift giver not found")


@route("GET", "api/v3/registries/{registryId}/gift_givers/{giftGiverId}")
def get_gift_giver(ctx):
    return find_gift_giver(ctx)[1]


@route("PUT", "api/v3/registries/{registryId}/gift_givers/{giftGiverId}")
def update_gift_giver(ctx):
    registry, giver = find_gift_giver(ctx)
    if "has_been_thanked" not in ctx.body:
        raise invalid({"has_been_thanked": ["can't be blank"]}, "list")
    with STORE.lock:
        for (reg_id, _), record in STORE.gift_givers.items():
            if reg_id == registry["id"] and record["id"] == giver["id"]:
                record["thanked_at"] = now_iso() if ctx.body["has_been_thanked"] else None
    return find_gift_giver(ctx)[1]


@route("GET", "api/v3/reservations/{token}")
def get_reservation_by_token(ctx):
    for reservation in STORE.reservations.values():
        if reservation["token"] == ctx.params["token"]:
            find_registry(ctx, reservation["registry_id"])
            return gift_reservation_json(reservation)
    raise ApiError(404, "Reservation not found")


@route("POST", "api/v3/reservations/reveal")
def reveal_surprises(ctx):
    tokens = ctx.body.get("tokens")
    if not isinstance(tokens, list) or not tokens:
        raise invalid({"tokens": ["can't be blank"]}, "list")
    out = []
    with STORE.lock:
        for reservation in STORE.reservations.values():
            if reservation["token"] in tokens:
                find_registry(ctx, reservation["registry_id"])
                reservation["is_surprise_revealed"] = True
                out.append(gift_reservation_json(reservation))
    return out


@route("GET", "registry/gift-tracker.csv")
def gift_tracker_csv(ctx):
    registry = current_registry(ctx)
    buf = io.StringIO()
    writer = csv.writer(buf)
    writer.writerow(["Gift giver", "Email", "Item", "Quantity", "Purchased", "Gift message", "Date"])
    for r in registry_reservations(registry["id"]):
        writer.writerow([r.get("name"), r.get("email"), STORE.reg_items.get(r["reg_item_id"], {}).get("title"),
                         r["quantity"], "yes" if r["is_purchased"] else "no", r.get("note") or "", r["created_at"]])
    return 200, RawBody(buf.getvalue().encode("utf-8"), "text/csv; charset=utf-8")


@route("GET", "api/v2/reg_item/{id}/group_gift")
def get_group_gift(ctx):
    item = find_item(ctx, ctx.params["id"])
    if item.get("item_type") != "group_gift":
        raise ApiError(404, "This item isn't a group gift")
    return {"group_gift": group_gift_json(item)}


@route("POST", "api/v2/group_gift_fund_redemptions")
def redeem_group_gift(ctx):
    fund_ids = ctx.body.get("fund_ids")
    if not isinstance(fund_ids, list) or not fund_ids:
        raise invalid({"fund_ids": ["can't be blank"]}, "legacy", "group_gift_fund_redemption")
    with STORE.lock:
        redeemed_ids = {r["fund_id"] for r in STORE.group_gift_redemptions}
        chosen = []
        for fund_id in fund_ids:
            reservation = STORE.reservations.get(to_int(fund_id))
            if reservation is None or not reservation.get("gift_amount"):
                raise invalid({"fund_ids": ["include an unknown fund"]}, "legacy", "group_gift_fund_redemption")
            registry = STORE.registries[reservation["registry_id"]]
            if registry["owner_id"] != ctx.user["id"]:
                raise ApiError(403, "Only the registry owner can redeem these funds")
            if reservation["id"] in redeemed_ids:
                raise invalid({"fund_ids": ["include a fund already redeemed"]}, "legacy", "group_gift_fund_redemption")
            chosen.append(reservation)
        for reservation in chosen:
            STORE.group_gift_redemptions.append({
                "user_id": ctx.user["id"], "reg_item_id": reservation["reg_item_id"],
                "fund_id": reservation["id"], "amount": to_float(reservation["gift_amount"]), "at": now_iso()})
    return {}


# -- photo gallery ---------------------------------------------------------------------------

PHOTO_FILTERS = ("normal", "cool", "black_and_white", "bright")


def gallery_json(registry):
    gallery = registry.setdefault("photo_gallery", {"id": registry["id"], "title": registry["title"],
                                                    "filter": "normal", "images": []})
    return {"id": gallery["id"], "title": gallery["title"], "filter": gallery["filter"],
            "images": [{"id": img["id"], "position": index + 1,
                        "filter_urls": [{"key": f, "url": "%simages/gallery-%d-%s.png" % (BASE_URL, img["id"], f)}
                                        for f in PHOTO_FILTERS]}
                       for index, img in enumerate(gallery["images"])]}


@route("GET", "api/v3/registries/{id}/photo_gallery")
def get_photo_gallery(ctx):
    return {"photo_gallery": gallery_json(find_registry(ctx, ctx.params["id"]))}


@route("PUT", "api/v3/registries/{id}/photo_gallery")
def update_photo_gallery(ctx):
    """The gallery's title and filter; one the app leaves out stays as it is."""
    registry = find_registry(ctx, ctx.params["id"], owner_only=True)
    gallery_json(registry)
    if "filter" in ctx.body and ctx.body["filter"] not in PHOTO_FILTERS:
        raise invalid({"filter": ["is not a filter"]}, "list")
    with STORE.lock:
        for key in ("title", "filter"):
            if ctx.body.get(key) is not None:
                registry["photo_gallery"][key] = ctx.body[key]
    return {"photo_gallery": gallery_json(registry)}


@route("POST", "api/v3/registries/{id}/photo_gallery/photos")
def upload_photo(ctx):
    registry = find_registry(ctx, ctx.params["id"], owner_only=True)
    require_fields(ctx.body, ["cloudinary_public_id", "source_url"], "list")
    gallery_json(registry)
    with STORE.lock:
        images = registry["photo_gallery"]["images"]
        # Positions count from 1, as the gallery reports them.
        position = max(0, min(to_int(ctx.body.get("position"), len(images) + 1) - 1, len(images)))
        images.insert(position, {"id": STORE.next_id("photo"), "name": ctx.body["cloudinary_public_id"],
                                 "source_url": ctx.body["source_url"]})
    return 201, {"photo_gallery": gallery_json(registry)}


@route("DELETE", "api/v3/registries/{id}/photo_gallery/photos/{photo_id}")
def delete_photo(ctx):
    registry = find_registry(ctx, ctx.params["id"], owner_only=True)
    gallery_json(registry)
    images = registry["photo_gallery"]["images"]
    image = next((i for i in images if i["id"] == to_int(ctx.params["photo_id"])), None)
    if image is None:
        raise ApiError(404, "Photo not found")
    with STORE.lock:
        images.remove(image)
    return {"photo_gallery": gallery_json(registry)}


# -- external registries (transfer or link another store's registry) --------------------------


def external_registry_json(item):
    """A registry item that stands for a registry at another store: a linked one can still be
    transferred; a transferred one is done."""
    return {"id": item["id"], "reg_item_ids": [item["id"]], "item_count": 0,
            "is_transferrable": item["external"]["state"] == "linked", "url": item["url"], **item["external"]}


def external_registry_item(ctx, registry, store, url, merge_type):
    store_entry = next((s for s in SEED.get("stores", []) if s["name"] == store or
                        re.sub(r"[^a-z0-9]+", "_", s["name"].lower()) == store), None)
    if store_entry is None:
        raise invalid({"store": ["is not a store registries can come from"]}, "list")
    if url and urlsplit(url).scheme not in ("http", "https"):
        raise invalid({"url": ["is not a web address"]}, "list")
    with STORE.lock:
        item = add_item(ctx, registry, {"title": "%s registry" % store_entry["name"], "url": url or store_entry["url"],
                                        "item_type": "external_registry"})
        item["external"] = {"store": re.sub(r"[^a-z0-9]+", "_", store_entry["name"].lower()),
                            "store_display_name": store_entry["name"], "merge_type": merge_type or "transfer",
                            "state": "transferred" if merge_type != "link" else "linked"}
        external = external_registry_json(item)
        job_key = uuid.uuid4().hex
        STORE.async_jobs[job_key] = {"key": job_key, "user_id": ctx.user["id"], "status": "complete",
                                     "result_key": "external_registry", "result": external}
    return job_key


@route("POST", "api/v3/registries/{id}/external_registries/transfers")
def transfer_external_registry(ctx):
    registry = find_registry(ctx, ctx.params["id"], owner_only=True)
    external = ctx.body.get("external_registry") or {}
    job_key = external_registry_item(ctx, registry, ctx.body.get("store"), external.get("url"),
                                     ctx.body.get("merge_type"))
    return 201, {"job_key": job_key}


@route("POST", "api/v3/registries/{id}/external_registries/bulk_transfers")
def bulk_transfer_external_registries(ctx):
    registry = find_registry(ctx, ctx.params["id"], owner_only=True)
    entries = ctx.body.get("external_registries")
    if not isinstance(entries, list) or not entries:
        raise invalid({"external_registries": ["can't be blank"]}, "list")
    keys, errors = [], []
    linked = {i["id"]: i for i in registry_items(registry["id"]) if i.get("external")}
    for entry in entries:
        # A registry already linked here (named by its id) is transferred in place.
        item = linked.get(to_int(entry.get("id")))
        if item is not None:
            with STORE.lock:
                item["external"].update({"merge_type": "transfer", "state": "transferred"})
                job_key = uuid.uuid4().hex
                STORE.async_jobs[job_key] = {"key": job_key, "user_id": ctx.user["id"], "status": "complete",
                                             "result_key": "external_registry", "result": external_registry_json(item)}
            keys.append(job_key)
            continue
        try:
            keys.append(external_registry_item(ctx, registry, entry.get("store"), entry.get("url"), "transfer"))
        except ApiError as e:
            errors.append(e.body())
    return {"job_keys": keys, "errors": errors}


# -- showers -----------------------------------------------------------------------------------


def shower_from_request(data, shower):
    info = data.get("shower") or {}
    if "date" in info:
        shower["date"] = info["date"]
    if "name" in info:
        shower["name"] = info["name"]
    hosts = []
    for host in info.get("hosts") or []:
        hosts.append({"id": STORE.next_id("shower_host"), "name": host.get("name"),
                      "email": host.get("email"), "shower_id": shower["id"],
                      "host_email_sent_at": now_iso() if host.get("email") else None})
    if "hosts" in info:
        shower["hosts"] = hosts
    return shower


@route("GET", "api/v3/registries/{id}/showers")
def list_showers(ctx):
    registry = find_registry(ctx, ctx.params["id"])
    return [shower_json(s) for s in sorted(STORE.showers.values(), key=lambda s: s["id"])
            if s["registry_id"] == registry["id"]]


@route("POST", "api/v3/registries/{id}/showers")
def create_shower(ctx):
    registry = find_registry(ctx, ctx.params["id"])
    info = ctx.body.get("shower") or {}
    require_fields(info, ["date"], "list")
    with STORE.lock:
        shower = {"id": STORE.next_id("shower"), "registry_id": registry["id"]}
        shower_from_request(ctx.body, shower)
        STORE.showers[shower["id"]] = shower
        if ctx.body.get("having_shower") is not None:
            registry["having_shower"] = bool(ctx.body["having_shower"])
    return 201, shower_json(shower)


def find_shower(ctx):
    registry = find_registry(ctx, ctx.params["id"])
    shower = STORE.showers.get(to_int(ctx.params["showerId"]))
    if shower is None or shower["registry_id"] != registry["id"]:
        raise ApiError(404, "Shower not found")
    return registry, shower


@route("PUT", "api/v3/registries/{id}/showers/{showerId}")
def update_shower(ctx):
    registry, shower = find_shower(ctx)
    with STORE.lock:
        shower_from_request(ctx.body, shower)
        if ctx.body.get("having_shower") is not None:
            registry["having_shower"] = bool(ctx.body["having_shower"])
    return shower_json(shower)


@route("DELETE", "api/v3/registries/{id}/showers/{showerId}")
def delete_shower(ctx):
    _, shower = find_shower(ctx)
    with STORE.lock:
        del STORE.showers[shower["id"]]
    return {}


# -- hosted events -----------------------------------------------------------------------------


def rsvp_totals(event_id):
    totals = {"yes": 0, "no": 0, "maybe": 0, "no_response": 0, "invitation_not_sent": 0}
    invited = {i["guest_id"] for i in STORE.invitations.get(event_id, []) if i["send_status"] != "draft"}
    for guest in STORE.guests.get(event_id, {}).values():
        if guest["id"] not in invited:
            totals["invitation_not_sent"] += 1
        status = (guest.get("rsvp") or {}).get("status") or "no_response"
        totals[status] = totals.get(status, 0) + max(1, to_int((guest.get("rsvp") or {}).get("party_size"), 1) or 1)
    return totals


def event_summary(event):
    return {k: event.get(k) for k in ("id", "event_type", "title", "start_time_utc", "end_time_utc",
                                      "time_zone_identifier", "all_day", "location_name",
                                      "location_address")} | {
        "card_image_url": (design_by_id(event.get("design_id")) or {}).get("thumbnail_url"),
        "total_party_size_by_rsvp_status": rsvp_totals(event["id"]),
    }


def design_by_id(design_id):
    return next((d for d in SEED.get("event_designs", []) if d["id"] == design_id), None)


def event_details(event):
    registry = STORE.registries.get(event["registry_id"], {})
    out = dict(event)
    out.pop("user_id", None)
    out.pop("design_id", None)
    out.pop("registry_id", None)
    out.update({
        "registry": {"id": registry.get("id"), "title": registry.get("title"),
                     "url_slug": registry.get("url_slug")},
        "url": "%sevents/%s" % (BASE_URL, event["id"]),
        "design": design_by_id(event.get("design_id")),
        "total_party_size_by_rsvp_status": rsvp_totals(event["id"]),
        # The app sends the chosen font's id and reads the font back under title_font.
        "visual_attributes": {"title_font": next((f for f in SEED.get("fonts", []) if f["id"] == (
            event.get("visual_attributes") or {}).get("title_font_id")), None)},
    })
    return out


def validate_event(data, creating):
    errors = {}
    names = ["title", "start_time_utc", "time_zone_identifier", "registry_id"] if creating else []
    for name in names:
        if data.get(name) in (None, ""):
            errors[name] = ["can't be blank"]
    for name in ("start_time_utc", "end_time_utc"):
        if data.get(name):
            try:
                datetime.fromisoformat(data[name].replace("Z", "+00:00"))
            except ValueError:
                errors[name] = ["is not a valid time"]
    if data.get("start_time_utc") and data.get("end_time_utc") and "start_time_utc" not in errors \
            and "end_time_utc" not in errors and data["end_time_utc"] < data["start_time_utc"]:
        errors["end_time_utc"] = ["must be after the start time"]
    if data.get("design_id") is not None and to_int(data["design_id"]) is None:
        errors["design_id"] = ["is not a number"]
    if errors:
        raise invalid(errors, "list")


EVENT_KEYS = ("title", "description", "start_time_utc", "end_time_utc", "time_zone_identifier",
              "all_day", "design_id", "location_name", "location_address", "displayed_host_name",
              "displayed_host_contact", "settings", "theme", "visual_attributes", "event_type")


@route("GET", "api/v3/events")
def list_events(ctx):
    events = [e for e in STORE.events.values() if e["user_id"] == ctx.user["id"]]
    if ctx.q("registry_id"):
        events = [e for e in events if e["registry_id"] == to_int(ctx.q("registry_id"))]
    return {"events": [event_summary(e) for e in sorted(events, key=lambda e: e["start_time_utc"] or "")]}


@route("POST", "api/v3/events")
def create_event(ctx):
    data = ctx.body.get("event") or {}
    validate_event(data, True)
    find_registry(ctx, data["registry_id"])
    with STORE.lock:
        event = {k: data.get(k) for k in EVENT_KEYS}
        event.update({"id": uuid.uuid4().hex, "registry_id": to_int(data["registry_id"]),
                      "user_id": ctx.user["id"], "created_at": now_iso(), "updated_at": now_iso()})
        event["event_type"] = event["event_type"] or "baby_shower"
        STORE.events[event["id"]] = event
        STORE.guests[event["id"]] = {}
        STORE.invitations[event["id"]] = []
    return 201, {"event": event_details(event)}


def find_event(ctx, event_id):
    event = STORE.events.get(event_id)
    if event is None:
        raise ApiError(404, "Event not found")
    if event["user_id"] != ctx.user["id"]:
        find_registry(ctx, event["registry_id"])
    return event


@route("GET", "api/v3/events/{event_id}")
def get_event(ctx):
    return {"event": event_details(find_event(ctx, ctx.params["event_id"]))}


@route("PUT", "api/v3/events/{event_id}")
def update_event(ctx):
    event = find_event(ctx, ctx.params["event_id"])
    data = ctx.body.get("event") or {}
    merged = {**event, **{k: v for k, v in data.items() if v is not None}}
    validate_event(merged, False)
    with STORE.lock:
        for key in EVENT_KEYS:
            if key in data and data[key] is not None:
                event[key] = data[key]
        event["updated_at"] = now_iso()
    return {"event": event_details(event)}


@route("DELETE", "api/v3/events/{event_id}")
def delete_event(ctx):
    event = find_event(ctx, ctx.params["event_id"])
    with STORE.lock:
        del STORE.events[event["id"]]
        STORE.guests.pop(event["id"], None)
        STORE.invitations.pop(event["id"], None)
    return {}


def guest_json(event_id, guest):
    invitations = [i for i in STORE.invitations.get(event_id, []) if i["guest_id"] == guest["id"]]
    return {**guest, "invitation_status": invitations[-1]["send_status"] if invitations else None,
            "invitations": [{k: v for k, v in i.items() if k != "guest_id"} for i in invitations]}


def apply_guest(guest, data):
    contact = data.get("contact") or {}
    rsvp = data.get("rsvp") or {}
    guest.setdefault("contact", {})
    guest.setdefault("rsvp", {"status": None, "party_size": None, "note": None})
    for key in ("name", "email", "phone"):
        if key in contact:
            guest["contact"][key] = contact[key]
    for key in ("status", "party_size", "note"):
        if key in rsvp:
            guest["rsvp"][key] = rsvp[key]
    guest["updated_at"] = now_iso()


def validate_guest(data, index=None):
    contact = data.get("contact") or {}
    rsvp = data.get("rsvp") or {}
    prefix = "guests[%d]." % index if index is not None else ""
    errors = {}
    if "contact" in data and not (contact.get("name") or "").strip():
        errors[prefix + "name"] = ["can't be blank"]
    if contact.get("email") and not EMAIL_RE.match(contact["email"]):
        errors[prefix + "email"] = ["is invalid"]
    if rsvp.get("status") not in (None, "yes", "no", "maybe"):
        errors[prefix + "status"] = ["is not included in the list"]
    return errors


@route("GET", "api/v3/events/{event_id}/guests")
def list_guests(ctx):
    event = find_event(ctx, ctx.params["event_id"])
    guests = sorted(STORE.guests[event["id"]].values(), key=lambda g: g["created_at"])
    return {"guests": [guest_json(event["id"], g) for g in guests]}


@route("PUT", "api/v3/events/{event_id}/guests/{id}")
def update_guest(ctx):
    event = find_event(ctx, ctx.params["event_id"])
    guest = STORE.guests[event["id"]].get(ctx.params["id"])
    if guest is None:
        raise ApiError(404, "Guest not found")
    data = ctx.body.get("guest") or {}
    errors = validate_guest(data)
    if errors:
        raise invalid(errors, "list")
    with STORE.lock:
        apply_guest(guest, data)
    return {"guest": guest_json(event["id"], guest)}


@route("DELETE", "api/v3/events/{event_id}/guests/{id}")
def delete_guest(ctx):
    event = find_event(ctx, ctx.params["event_id"])
    if STORE.guests[event["id"]].pop(ctx.params["id"], None) is None:
        raise ApiError(404, "Guest not found")
    return {}


@route("POST", "api/v3/events/{event_id}/guests/bulk")
def bulk_guests(ctx):
    event = find_event(ctx, ctx.params["event_id"])
    guests = ctx.body.get("guests")
    if not isinstance(guests, list):
        raise invalid({"guests": ["can't be blank"]}, "list")
    errors = {}
    for index, data in enumerate(guests):
        if not data.get("id"):
            data.setdefault("contact", data.get("contact") or {})
        errors.update(validate_guest(data, index))
        if data.get("id") and data["id"] not in STORE.guests[event["id"]]:
            errors["guests[%d].id" % index] = ["is not a guest of this event"]
    if errors:
        raise invalid(errors, "list")
    touched = []
    with STORE.lock:
        for data in guests:
            guest = STORE.guests[event["id"]].get(data.get("id"))
            if guest is None:
                guest = {"id": uuid.uuid4().hex, "created_at": now_iso()}
                STORE.guests[event["id"]][guest["id"]] = guest
            apply_guest(guest, data)
            touched.append(guest_json(event["id"], guest))
    return {"guests": touched}


@route("POST", "api/v3/events/{event_id}/invitations/bulk")
def bulk_invitations(ctx):
    event = find_event(ctx, ctx.params["event_id"])
    ids = ctx.body.get("guest_ids")
    errors = {}
    if not isinstance(ids, list) or not ids:
        errors["guest_ids"] = ["can't be blank"]
    else:
        unknown = [i for i in ids if i not in STORE.guests[event["id"]]]
        if unknown:
            errors["guest_ids"] = ["include unknown guests: %s" % ", ".join(unknown)]
        no_contact = [i for i in ids if i in STORE.guests[event["id"]]
                      and not (STORE.guests[event["id"]][i].get("contact") or {}).get("email")
                      and not (STORE.guests[event["id"]][i].get("contact") or {}).get("phone")]
        if no_contact:
            errors["contact"] = ["is missing for %d guest(s)" % len(no_contact)]
    send_status = ctx.body.get("send_status") or "pending"
    if send_status not in ("ready", "pending", "draft", "sent", "scheduled"):
        errors["send_status"] = ["is not included in the list"]
    if errors:
        raise invalid(errors, "list")
    out = []
    with STORE.lock:
        for guest_id in ids:
            guest = STORE.guests[event["id"]][guest_id]
            contact = guest.get("contact") or {}
            invitation = {
                "id": uuid.uuid4().hex, "guest_id": guest_id, "send_status": send_status,
                "sent_at": now_iso() if send_status in ("ready", "pending", "sent") else None,
                "opened_at": None, "invalidated_at": None, "created_at": now_iso(),
                "updated_at": now_iso(), "note": ctx.body.get("note"),
                "contact_method": {"type": "email" if contact.get("email") else "phone",
                                   "value": contact.get("email") or contact.get("phone")},
            }
            STORE.invitations[event["id"]].append(invitation)
            out.append({k: v for k, v in invitation.items() if k != "guest_id"})
    return {"invitations": out}


@route("GET", "api/v3/event_designs")
def event_designs(ctx):
    return {"hosted_event_designs": SEED.get("event_designs", [])}


@route("GET", "api/v3/user_selectable_fonts")
def fonts(ctx):
    return {"user_selectable_fonts": SEED.get("fonts", [])}


@route("GET", "api/v3/registry_theme_options")
def theme_options(ctx):
    return {"options": {"themes": SEED.get("theme_options", [])}}


# -- cart, checkout, orders --------------------------------------------------------------------


def cart_for(user):
    with STORE.lock:
        return STORE.carts.setdefault(user["id"], {"items": [], "apply_registry_discount": False,
                                                   "applied_codes": []})


def cart_item_json(item):
    product = STORE.products.get(item["product_id"], {})
    return {
        "id": item["id"], "uuid": item["uuid"], "product_id": item["product_id"],
        "name": product.get("name"), "price": product.get("price"), "quantity": item["quantity"],
        "quantity_limit": product.get("purchase_quantity_limit"),
        "image_url": product.get("image_url"), "image_thumbnail_url": product.get("image_url"),
        "gtin": product.get("gtin"), "created_at_s": item["created_at_s"], "callouts": [],
        "is_available": True, "is_taxable": True, "is_gift_card": False,
        "is_eligible_for_registry_discount": True, "is_eligible_for_free_shipping": True,
        "price_details": {"list_price": {"price": money(product.get("price"))}} if product else None,
        "product": product_v2(product) if product else None,
    }


def promo_code(code):
    return next((p for p in SEED.get("promo_codes", []) if p["code"].lower() == (code or "").lower()), None)


def cart_totals(user, cart, item_ids=None):
    items = [i for i in cart["items"] if item_ids is None or i["id"] in item_ids]
    subtotal = sum(to_float(STORE.products.get(i["product_id"], {}).get("price")) * i["quantity"] for i in items)
    discount_rate = SEED.get("rules", {}).get("registry_discount_percent", 15) / 100.0
    registry = STORE.registries.get(user.get("registry_id"))
    registry_discount = subtotal * discount_rate if (
        cart["apply_registry_discount"] and registry and registry_discount_eligible(registry)) else 0.0
    promo = 0.0
    for code in cart["applied_codes"]:
        offer = promo_code(code["code"])
        if offer and subtotal >= offer.get("minimum", 0):
            promo += offer.get("amount_off", 0) + subtotal * offer.get("percent_off", 0) / 100.0
    shipping = 0.0 if subtotal >= SEED.get("rules", {}).get("free_shipping_minimum", 45) or not items else 5.99
    taxable = max(subtotal - registry_discount - promo, 0)
    tax = taxable * SEED.get("rules", {}).get("tax_rate", 0.08)
    credit = min(credit_balance(user), taxable + tax + shipping)
    return {
        "subtotal": money(subtotal), "subtotal_before_sales": money(subtotal),
        "sale_total_amount_off": money(promo), "registry_discount": money(registry_discount),
        "shipping": money(shipping), "tax": money(tax), "user_credit": money(credit),
        "total": money(taxable + tax + shipping - credit),
    }


def cart_json(user, cart):
    totals = cart_totals(user, cart)
    registry = STORE.registries.get(user.get("registry_id"))
    available = [p for p in SEED.get("promo_codes", [])
                 if p["code"] not in [c["code"] for c in cart["applied_codes"]]]
    return {
        "apply_registry_discount": cart["apply_registry_discount"],
        "items": [cart_item_json(i) for i in cart["items"]],
        "is_eligible_for_registry_discount": bool(registry and registry_discount_eligible(registry)),
        "applied_offers_count": len(cart["applied_codes"]),
        "available_offers_count": len(available),
        "available_offers": [{"code": p["code"], "title": p.get("title")} for p in available],
        "registry_discount_savings": totals["registry_discount"],
        "babylist_shop_offers_savings": totals["sale_total_amount_off"],
        "total_savings": money(totals["registry_discount"] + totals["sale_total_amount_off"]),
        "applied_total": totals["total"],
        "cart_summary_callouts": [],
    }


def code_savings(offer, subtotal):
    if not offer or subtotal < offer.get("minimum", 0):
        return 0.0
    return money(offer.get("amount_off", 0) + subtotal * offer.get("percent_off", 0) / 100.0)


def offers_json(user, cart):
    totals = cart_totals(user, cart)
    subtotal = totals["subtotal"]
    applied = [{"id": c["id"], "code": c["code"], "title": (promo_code(c["code"]) or {}).get("title"),
                "type": "promo_code", "name": (promo_code(c["code"]) or {}).get("title"),
                "savings": code_savings(promo_code(c["code"]), subtotal)}
               for c in cart["applied_codes"]]
    available = [{"code": p["code"], "title": p.get("title"), "description": p.get("description"),
                  "type": "promo_code", "name": p.get("title"), "potential_savings": code_savings(p, subtotal),
                  "is_eligible": subtotal >= p.get("minimum", 0)}
                 for p in SEED.get("promo_codes", []) if p["code"] not in [c["code"] for c in cart["applied_codes"]]]
    return {"total_savings": money(totals["sale_total_amount_off"] + totals["registry_discount"]),
            "applied_offers": applied, "available_offers": available}


@route("GET", "api/v3/cart")
def get_cart(ctx):
    return {"cart": cart_json(ctx.user, cart_for(ctx.user))}


@route("POST", "api/v3/cart/cart_items")
def add_cart_item(ctx):
    data = ctx.body.get("cart_item") or {}
    product = STORE.products.get(to_int(data.get("product_id")))
    if product is None:
        raise invalid({"product_id": ["is not a product"]}, "legacy", "cart_item")
    quantity = to_int(data.get("quantity"), 1)
    cart = cart_for(ctx.user)
    with STORE.lock:
        item = next((i for i in cart["items"] if i["product_id"] == product["id"]), None)
        total = (item["quantity"] if item else 0) + (quantity or 0)
        limit = product.get("purchase_quantity_limit")
        if quantity is None or quantity < 1 or (limit and total > limit):
            raise invalid({"quantity": ["must be between 1 and %s" % (limit or "any")]}, "legacy", "cart_item")
        if item is None:
            item = {"id": STORE.next_id("cart_item"), "uuid": uuid.uuid4().hex, "product_id": product["id"],
                    "quantity": 0, "created_at_s": int(datetime.now(timezone.utc).timestamp())}
            cart["items"].append(item)
        item["quantity"] = total
    return 201, {"cart": cart_json(ctx.user, cart)}


def find_cart_item(ctx):
    cart = cart_for(ctx.user)
    item = next((i for i in cart["items"] if i["uuid"] == ctx.params["uuid"]), None)
    if item is None:
        raise ApiError(404, "Cart item not found")
    return cart, item


@route("PUT", "api/v3/cart/cart_items/{uuid}")
def update_cart_item(ctx):
    cart, item = find_cart_item(ctx)
    quantity = to_int((ctx.body.get("cart_item") or {}).get("quantity"))
    if quantity is None or quantity < 0:
        raise invalid({"quantity": ["must be 0 or more"]}, "legacy", "cart_item")
    with STORE.lock:
        if quantity == 0:
            cart["items"].remove(item)
        else:
            item["quantity"] = quantity
    return {"cart": cart_json(ctx.user, cart)}


@route("DELETE", "api/v3/cart/cart_items/{uuid}")
def delete_cart_item(ctx):
    cart, item = find_cart_item(ctx)
    with STORE.lock:
        cart["items"].remove(item)
    return {"cart": cart_json(ctx.user, cart)}


@route("GET", "api/v3/cart/offers")
def cart_offers(ctx):
    return offers_json(ctx.user, cart_for(ctx.user))


@route("POST", "api/v3/cart/cart_applied_codes")
def apply_code(ctx):
    cart = cart_for(ctx.user)
    offer = promo_code(ctx.body.get("code"))
    if offer is None:
        raise invalid({"code": ["is not a valid promo code"]}, "list")
    if any(c["code"] == offer["code"] for c in cart["applied_codes"]):
        raise invalid({"code": ["has already been applied"]}, "list")
    with STORE.lock:
        cart["applied_codes"].append({"id": STORE.next_id("applied_code"), "code": offer["code"]})
    return offers_json(ctx.user, cart)


@route("DELETE", "api/v3/cart/cart_applied_codes/{id}")
def remove_code(ctx):
    cart = cart_for(ctx.user)
    code = next((c for c in cart["applied_codes"] if c["id"] == to_int(ctx.params["id"])), None)
    if code is None:
        raise ApiError(404, "Promo code not applied")
    with STORE.lock:
        cart["applied_codes"].remove(code)
    return offers_json(ctx.user, cart)


@route("PATCH", "api/v2/cart")
def update_cart(ctx):
    cart = cart_for(ctx.user)
    if "apply_registry_discount" not in ctx.body:
        raise invalid({"apply_registry_discount": ["can't be blank"]}, "legacy", "cart")
    with STORE.lock:
        cart["apply_registry_discount"] = bool(ctx.body["apply_registry_discount"])
    if ctx.q("response_type") == "offers":
        return offers_json(ctx.user, cart)
    return {"cart": cart_json(ctx.user, cart)}


@route("POST", "api/v2/checkouts")
def checkout(ctx):
    cart = cart_for(ctx.user)
    ids = ctx.body.get("cart_item_ids")
    ids = [i["id"] for i in cart["items"]] if ids is None else [to_int(i) for i in ids]
    chosen = [i for i in cart["items"] if i["id"] in ids]
    if not chosen:
        raise invalid({"cart_item_ids": ["must name items in your cart"]}, "legacy", "checkout")
    with STORE.lock:
        if ctx.body.get("apply_registry_discount") is not None:
            cart["apply_registry_discount"] = bool(ctx.body["apply_registry_discount"])
        totals = cart_totals(ctx.user, cart, ids)
        url = None
        if ctx.body.get("checkout"):
            order = {
                "uuid": uuid.uuid4().hex, "user_id": ctx.user["id"], "created_at": now_iso(),
                "reference": "BL%06d" % STORE.next_id("order"), "status": "ordered",
                "total": totals["total"], "cancelled_at": None, "is_hbb_order": False,
                "user_credit_used": totals["user_credit"],
                "order_items": [{"id": i["id"], "name": STORE.products[i["product_id"]]["name"],
                                 "price": STORE.products[i["product_id"]]["price"], "quantity": i["quantity"],
                                 "image_url": STORE.products[i["product_id"]].get("image_url"),
                                 "product_url": "%sstore/%s" % (BASE_URL, STORE.products[i["product_id"]]["slug"])}
                                for i in chosen],
                "shipping_address": (STORE.registries.get(ctx.user.get("registry_id")) or {}).get("shipping_address"),
            }
            STORE.orders[order["uuid"]] = order
            cart["items"] = [i for i in cart["items"] if i["id"] not in ids]
            cart["applied_codes"] = []
            url = "%scheckout/%s" % (BASE_URL, order["uuid"])
            post_message(ctx.user["id"], "Thanks! Order %s is placed." % order["reference"],
                         "orders/%s" % order["uuid"])
    return {"checkout_page_url": url, "totals": totals}


def order_json(order):
    cancel_until = (datetime.fromisoformat(order["created_at"].replace("Z", "+00:00"))
                    + timedelta(hours=1)).strftime("%Y-%m-%dT%H:%M:%SZ")
    can_cancel = order["status"] in ("ordered", "open_order") and \
        datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ") < cancel_until
    out = {k: v for k, v in order.items() if k != "user_id"}
    out.update({"can_cancel": can_cancel, "cancel_until": cancel_until,
                "status_web_url": "%sorders/%s" % (BASE_URL, order["uuid"]),
                "return_web_url": "%sorders/%s/returns" % (BASE_URL, order["uuid"]),
                "tracking_infos": [], "shipments": []})
    return out


@route("GET", "api/v3/orders")
def list_orders(ctx):
    orders = sorted((o for o in STORE.orders.values() if o["user_id"] == ctx.user["id"]),
                    key=lambda o: o["created_at"], reverse=True)
    return {"orders": [order_json(o) for o in orders]}


def find_order(ctx):
    order = STORE.orders.get(ctx.params["uuid"])
    if order is None or order["user_id"] != ctx.user["id"]:
        raise ApiError(404, "Order not found")
    return order


@route("GET", "api/v3/orders/{uuid}")
def get_order(ctx):
    return {"order": order_json(find_order(ctx))}


@route("DELETE", "api/v3/orders/{uuid}")
def cancel_order(ctx):
    order = find_order(ctx)
    if not order_json(order)["can_cancel"]:
        raise ApiError(422, "This order can no longer be cancelled", title="Can't cancel order")
    with STORE.lock:
        order["status"] = "cancelled"
        order["cancelled_at"] = now_iso()
    return {"order": order_json(order)}


@route("POST", "api/v2/product_availability_subscriptions")
def availability_subscription(ctx):
    data = ctx.body.get("product_availability_subscription") if isinstance(
        ctx.body.get("product_availability_subscription"), dict) else ctx.body
    product = STORE.products.get(to_int(data.get("product_id")))
    if product is None:
        raise invalid({"product_id": ["is not a product"]}, "legacy", "product_availability_subscription")
    with STORE.lock:
        STORE.availability_subscriptions.append({"user_id": ctx.user["id"], "product_id": product["id"],
                                                 "email": data.get("email") or ctx.user["email"]})
    return {}


@route("GET", "api/v3/registries/{registryId}/insert_card_orders")
def insert_card_orders(ctx):
    registry = find_registry(ctx, ctx.params["registryId"])
    orders = [o for o in STORE.orders.values() if o["user_id"] == registry["owner_id"] and o.get("insert_cards")]
    limit = SEED.get("rules", {}).get("insert_card_order_limit", 3)
    return {"insert_card_orders": orders, "order_limit_exceeded": len(orders) >= limit}


@route("GET", "api/v3/hello_baby_box")
def get_hello_baby_box(ctx):
    return {"hello_baby_box": hello_baby_box(current_registry(ctx))}


# -- checklist -------------------------------------------------------------------------------


def checklist_for(registry):
    items = registry_items(registry["id"])
    out = []
    for entry in SEED.get("checklist", []):
        state = STORE.checklist_state.get((registry["id"], entry["id"]), {})
        subtree = next((STORE.category_subtree_ids(c) for c in STORE.all_catalog_categories()
                        if c["id"] == entry.get("catalog_category_id")), [])
        matched = [i for i in items if i.get("product_id") and
                   set(STORE.products.get(i["product_id"], {}).get("category_ids", [])) & set(subtree)]
        out.append({**entry,
                    "reg_item_ids": [i["id"] for i in matched],
                    "reg_item_thumbnails": [i["image_url"] for i in matched if i.get("image_url")],
                    "is_complete": bool(matched) or bool(state.get("is_checked")),
                    "visibility_status": "hidden" if state.get("is_hidden") else "visible"})
    return out


def checklist_response(registry):
    entries = checklist_for(registry)
    # The percentages count the subcategories (entries under a parent).
    visible = [e for e in entries if e["visibility_status"] == "visible" and e.get("parent_id")]
    essentials = [e for e in visible if e.get("is_essential")]
    pct = lambda xs: int(round(100.0 * sum(1 for e in xs if e["is_complete"]) / len(xs))) if xs else 0
    return {"categories": entries, "total_completed_percentage": pct(visible),
            "essentials_completed_percentage": pct(essentials)}


@route("GET", "api/v3/registries/{id}/checklist_categories")
def get_checklist(ctx):
    return checklist_response(find_registry(ctx, ctx.params["id"]))


@route("PUT", "api/v3/registries/{registry_id}/checklist_categories/{category_id}")
def update_checklist(ctx):
    registry = find_registry(ctx, ctx.params["registry_id"])
    category_id = to_int(ctx.params["category_id"])
    if not any(e["id"] == category_id for e in SEED.get("checklist", [])):
        raise ApiError(404, "Checklist category not found")
    with STORE.lock:
        state = STORE.checklist_state.setdefault((registry["id"], category_id), {})
        for key in ("is_checked", "is_hidden"):
            if ctx.body.get(key) is not None:
                state[key] = bool(ctx.body[key])
    return checklist_response(registry)


# -- messages, birth announcements, flags ------------------------------------------------------


def post_message(user_id, text, path):
    with STORE.lock:
        message_id = STORE.next_id("message")
        STORE.messages[message_id] = {
            "id": message_id, "user_id": user_id, "created_at": now_iso(), "read_at": None,
            "message_contents": {"title": text, "caption": text, "deeplink_url": BASE_URL + path,
                                 "thumbnail_url": None},
        }


@route("GET", "api/v3/message_inbox")
def message_inbox(ctx):
    messages = sorted((m for m in STORE.messages.values() if m["user_id"] == ctx.user["id"]),
                      key=lambda m: m["id"], reverse=True)
    cursor = to_int(ctx.q("cursor"))
    if cursor is not None:
        messages = [m for m in messages if m["id"] < cursor]
    chunk = messages[:20]
    viewed = STORE.inbox_viewed.get(ctx.user["id"])
    with STORE.lock:
        STORE.inbox_viewed[ctx.user["id"]] = now_iso()
    return {
        "id": ctx.user["id"],
        "messages": [{k: v for k, v in m.items() if k != "user_id"} for m in chunk],
        "last_viewed_at": viewed,
        "cursor": chunk[-1]["id"] if len(messages) > 20 else None,
    }


@route("PUT", "api/v3/message_inbox")
def read_all_messages(ctx):
    with STORE.lock:
        for m in STORE.messages.values():
            if m["user_id"] == ctx.user["id"] and not m["read_at"]:
                m["read_at"] = now_iso()
    return {}


def find_message(ctx):
    m = STORE.messages.get(to_int(ctx.params["id"]))
    if m is None or m["user_id"] != ctx.user["id"]:
        raise ApiError(404, "Message not found")
    return m


@route("PUT", "api/v3/message/{id}")
def read_message(ctx):
    m = find_message(ctx)
    with STORE.lock:
        m["read_at"] = m["read_at"] or now_iso()
    return {}


@route("DELETE", "api/v3/message/{id}")
def delete_message(ctx):
    m = find_message(ctx)
    with STORE.lock:
        del STORE.messages[m["id"]]
    return {}


@route("GET", "api/v3/registries/{registryId}/birth_announcements")
def list_birth_announcements(ctx):
    registry = find_registry(ctx, ctx.params["registryId"])
    return {"birth_announcements": [a for a in STORE.birth_announcements.values()
                                    if a["registry_id"] == registry["id"]]}


@route("POST", "api/v3/registries/{registryId}/birth_announcements")
def create_birth_announcement(ctx):
    registry = find_registry(ctx, ctx.params["registryId"], owner_only=True)
    data = ctx.body.get("birth_announcement") if isinstance(ctx.body.get("birth_announcement"), dict) else ctx.body
    errors = {}
    if not data.get("arrival_date"):
        errors["arrival_date"] = ["can't be blank"]
    names = data.get("names")
    if not isinstance(names, list) or not names or not all((n or {}).get("first_name") for n in names):
        errors["names"] = ["need a first name for each baby"]
    if errors:
        raise invalid(errors, "list")
    with STORE.lock:
        announcement = {k: data.get(k) for k in ("arrival_date", "background_option", "image_url", "note", "names")}
        # The announcement's picture is composed from the photo sent; this stand-in draws nothing
        # on it, so the composed picture is that photo.
        announcement["composed_url"] = data.get("image_url")
        # The job that makes the announcement completes at once, so the announcement is made
        # ("state" is what the app's mapper requires of every announcement it shows).
        announcement.update({"id": STORE.next_id("birth_announcement"), "registry_id": registry["id"],
                             "state": "complete", "created_at": now_iso(),
                             "url": "%slist/%s/announcement" % (BASE_URL, registry["url_slug"])})
        STORE.birth_announcements[announcement["id"]] = announcement
        job_key = uuid.uuid4().hex
        STORE.async_jobs[job_key] = {"key": job_key, "user_id": ctx.user["id"], "status": "complete",
                                     "result": announcement}
    return 201, {"job_key": job_key}


@route("GET", "api/v3/async_jobs/{jobKey}")
def get_async_job(ctx):
    job = STORE.async_jobs.get(ctx.params["jobKey"])
    if job is None or job["user_id"] != ctx.user["id"]:
        raise ApiError(404, "Job not found")
    return {"status": job["status"], job.get("result_key", "birth_announcement"): job["result"]}


@route("GET", "api/v3/bl_launch_darkly/client_side_flags", auth=False)
def client_flags(ctx):
    return {"feature_flags": json.dumps(SEED.get("feature_flags", {}))}


@route("GET", "api/v3/bl_launch_darkly/flag", auth=False)
def flag_evaluated(ctx):
    if not ctx.q("flag_name"):
        raise ApiError(400, "flag_name is required")
    with STORE.lock:
        STORE.flag_evaluations.append({"flag_name": ctx.q("flag_name"), "default_value": ctx.q("default_value"),
                                       "registry_id": ctx.q("registry_id")})
    return {}


@route("GET", "api/v3/registries/{registry_id}/ld_flags")
def registry_flags(ctx):
    find_registry(ctx, ctx.params["registry_id"])
    return {"ld_flags": {"ld_flags_json": json.dumps(SEED.get("feature_flags", {}))}}


@route("GET", "api/v2/registries/{id}/external_registries/stores")
def external_registry_stores(ctx):
    find_registry(ctx, ctx.params["id"])
    return [{"name": s["name"], "store": s.get("key") or re.sub(r"[^a-z0-9]+", "_", s["name"].lower())}
            for s in SEED.get("stores", []) if s.get("external_registries")]


@route("GET", "event-collection/beacon", auth=False)
def beacon(ctx):
    if not ctx.q("action"):
        raise ApiError(400, "action is required")
    with STORE.lock:
        STORE.beacons.append(dict(ctx.query))
    return {}


# -- catalogue ---------------------------------------------------------------------------------


@route("GET", "api/v2/config", auth=False)
def config(ctx):
    return SEED.get("config", {})


@route("GET", "api/v2/catalog/categories", auth=False)
def catalog_categories(ctx):
    return {"categories": STORE.catalog_categories()}


@route("GET", "api/v2/catalog/search_suggestions", auth=False)
def search_suggestions(ctx):
    q = (ctx.q("q") or "").strip().lower()
    if not q:
        return {"search_suggestions": []}
    terms = []
    for term in SEED.get("search_terms", []) + [p["name"] for p in STORE.products.values()] + \
            [c["title"] for c in STORE.all_catalog_categories()]:
        if q in term.lower() and term.lower() not in [t.lower() for t in terms]:
            terms.append(term)
    return {"search_suggestions": [{"search_term": t, "objectID": str(i)} for i, t in enumerate(terms[:10])]}


@route("GET", "api/v2/catalog/items", auth=False)
def catalog_items(ctx):
    category_ids = None
    if ctx.q("category_id"):
        node = next((c for c in STORE.all_catalog_categories() if c["id"] == to_int(ctx.q("category_id"))), None)
        category_ids = STORE.category_subtree_ids(node) if node else []
    products = search_products(ctx.q("q") or ctx.q("query"), category_ids, ctx.q("brand"))
    products = sort_products(products, ctx.q("sort_by") or ctx.q("sort"), ctx.q("order"))
    chunk, _ = page(products, ctx.query, 50)
    return {"items": [hero_product(p) for p in chunk],
            "search_id": uuid.uuid4().hex if ctx.q("q") else None,
            "search_term_normalized": (ctx.q("q") or "").strip().lower() or None}


def sort_products(products, sort, order=None):
    """sort: price_asc, price_desc, price (+ order asc/desc), highest_rated / rating,
    most_reviewed / reviews, newest / created_at; anything else keeps the catalogue order."""
    if sort == "price":
        sort = "price_desc" if order == "desc" else "price_asc"
    if sort == "price_asc":
        return sorted(products, key=lambda p: to_float(p.get("price")))
    if sort == "price_desc":
        return sorted(products, key=lambda p: -to_float(p.get("price")))
    if sort in ("highest_rated", "rating"):
        return sorted(products, key=lambda p: -(review_summary(p["id"])["average_rating"] or 0))
    if sort in ("most_reviewed", "reviews"):
        return sorted(products, key=lambda p: -review_summary(p["id"])["total_reviews"])
    if sort in ("newest", "created_at"):
        return sorted(products, key=lambda p: -p["id"])
    return products


@route("GET", "store/api/categories/{categorySlug}/products", auth=False)
def category_products(ctx):
    node = next((c for c in STORE.all_catalog_categories() if c["url_slug"] == ctx.params["categorySlug"]), None)
    if node is None:
        raise ApiError(404, "Category not found")
    base = search_products(ctx.q("q"), STORE.category_subtree_ids(node))
    brands_wanted = [b.strip().lower() for b in (ctx.q("filters[brand]") or "").split(",") if b.strip()]
    products = [p for p in base if not brands_wanted or p.get("brand", "").lower() in brands_wanted]
    price = ctx.q("filters[price]")
    if price:
        low, _, high = price.partition("-")
        products = [p for p in products if to_float(low, 0) <= to_float(p.get("price"))
                    and (not high or to_float(p.get("price")) <= to_float(high))]
    if ctx.q("filters[user_rating]"):
        products = [p for p in products if (review_summary(p["id"])["average_rating"] or 0)
                    >= to_float(ctx.q("filters[user_rating]"))]
    if truthy(ctx.q("filters[fsa_hsa_eligible]")):
        products = [p for p in products if p.get("fsa_hsa_eligible")]
    if truthy(ctx.q("filters[on_sale]")):
        products = [p for p in products if p.get("msrp") and p["msrp"] > p["price"]]
    products = sort_products(products, ctx.q("sort"))
    chunk, info = page(products, ctx.query, 24)
    brands = {}
    for p in base:
        brands[p.get("brand")] = brands.get(p.get("brand"), 0) + 1
    facets = [{"key": "brand", "label": "Brand", "type": "multi-select",
               "values": [{"label": b, "value": b, "count": n} for b, n in sorted(brands.items()) if b]}]
    return {"items": [hero_product(p) for p in chunk], "facets": facets, "pagination_info": info}


def find_product(ctx, key="id"):
    product = STORE.products.get(to_int(ctx.params[key]))
    if product is None:
        raise ApiError(404, "Product not found")
    return product


@route("GET", "api/v3/products/{id}", auth=False)
def get_product(ctx):
    product = find_product(ctx)
    return {"generic_product": generic_product(product["generic_product_id"], product["id"])}


@route("GET", "api/v2/generic_products/{id}", auth=False)
def get_generic_product(ctx):
    gp = generic_product(to_int(ctx.params["id"]))
    if gp is None:
        raise ApiError(404, "Product not found")
    return {"generic_product": gp}


def related(product):
    return [p for p in search_products(category_ids=product.get("category_ids"))
            if p["generic_product_id"] != product["generic_product_id"]]


@route("GET", "store/api/products/{id}/similar-items", auth=False)
def similar_items(ctx):
    product = find_product(ctx)
    return {"similar_items": [hero_product(p) for p in related(product)[:8]]}


@route("GET", "store/api/featured_promo_products", auth=False)
def featured_promo_products(ctx):
    """The store page's promoted products: the seed's section, its products by id."""
    promo = SEED.get("featured_promo_products")
    if not promo:
        return {"featured_promo_products": None}
    products = [STORE.products[i] for i in promo.get("product_ids", []) if i in STORE.products]
    return {"featured_promo_products": {"title": promo.get("title"), "link_title": promo.get("link_title"),
                                        "link_url": promo.get("link_url"),
                                        "products": [hero_product(p) for p in products]}}


@route("GET", "api/v3/placement_modals")
def placement_modals(ctx):
    """The placement sheets of a type (the home's print promotion): the seed's modals."""
    return [m for m in SEED.get("placement_modals", []) if m.get("type") == ctx.q("type")]


@route("GET", "api/v2/products/{id}/recommendations", auth=False)
def recommendations(ctx):
    product = find_product(ctx)
    return {"recommended_products": [{"product": hero_product(p), "reason": "Similar"}
                                     for p in related(product)[:8]]}


@route("GET", "store/api/generic_product/{id}/guides", auth=False)
def product_guides(ctx):
    gp_id = to_int(ctx.params["id"])
    product = next((p for p in STORE.products.values() if p["generic_product_id"] == gp_id), None)
    if product is None:
        raise ApiError(404, "Product not found")
    cats = set(product.get("category_ids", []))
    return [{"id": g["id"], "title": g["title"], "url": g.get("post_url"),
             "featuredImage": {"url": g.get("image_url")}}
            for g in SEED.get("guides", []) if cats & set(g.get("category_ids", []))]


@route("GET", "api/v2/products/{id}/reviews", auth=False)
def product_reviews(ctx):
    product = find_product(ctx)
    reviews = [r for r in STORE.reviews.get(product["id"], []) if not r.get("inappropriate_flag")]
    if ctx.q("rating"):
        reviews = [r for r in reviews if int(r["rating"]) == to_int(ctx.q("rating"))]
    sort = ctx.q("sort") or "newest"
    if sort == "most_helpful":
        reviews.sort(key=lambda r: -r["up_votes"])
    elif sort == "highest_rated":
        reviews.sort(key=lambda r: -r["rating"])
    elif sort == "lowest_rated":
        reviews.sort(key=lambda r: r["rating"])
    else:
        reviews.sort(key=lambda r: r["created_at"], reverse=(sort != "oldest"))
    chunk, info = page(reviews, ctx.query, 10)
    return {"product_reviews": {"page": info["offset"] // info["limit"] + 1,
                                "page_count": (len(reviews) + info["limit"] - 1) // info["limit"],
                                "total_count": len(reviews), "reviews": [review_json(r) for r in chunk]}}


def review_json(review):
    out = {k: v for k, v in review.items() if k != "voters"}
    user = review.get("user") or {}
    out["user"] = {"nick_name": user.get("nick_name") or user.get("first_name")}
    return out


@route("GET", "api/v2/products/{id}/reviews/summary", auth=False)
def product_review_summary(ctx):
    product = find_product(ctx)
    summary = review_summary(product["id"])
    total = summary["total_reviews"]
    out = {"rating": summary["average_rating"], "rating_count": total, "review_count": total}
    for stars in range(1, 6):
        count = summary["rating_distribution"][str(stars)]
        out["rating%d" % stars] = {"count": count, "percentage": int(round(100.0 * count / total)) if total else 0}
    return {"summary": out}


@route("GET", "api/v2/products/{id}/reviews/media", auth=False)
def product_review_media(ctx):
    product = find_product(ctx)
    return {"product_reviews": [review_json(r) for r in STORE.reviews.get(product["id"], [])
                                if r.get("media") and not r.get("inappropriate_flag")]}


@route("POST", "api/v2/products/{product_id}/reviews")
def post_review(ctx):
    product = find_product(ctx, "product_id")
    data = ctx.body.get("review") if isinstance(ctx.body.get("review"), dict) else ctx.body
    errors = {}
    rating = to_int(data.get("rating"))
    if rating is None or not 1 <= rating <= 5:
        errors["rating"] = ["must be between 1 and 5"]
    if len((data.get("text") or "").strip()) < 10:
        errors["text"] = ["is too short (minimum is 10 characters)"]
    for name in ("user_first_name", "user_email"):
        if not (data.get(name) or "").strip():
            errors[name] = ["can't be blank"]
    if errors:
        raise invalid(errors, "legacy", "review")
    with STORE.lock:
        review = {"id": STORE.next_id("review"), "title": data.get("title"), "body": data["text"],
                  "rating": rating, "created_at": now_iso(), "up_votes": 0, "inappropriate_flag": False,
                  "user": {"nick_name": data["user_first_name"]},
                  "media": {"photos": data.get("photos") or [], "videos": data.get("videos") or []}
                  if data.get("photos") or data.get("videos") else None,
                  "product_url": "%sstore/%s" % (BASE_URL, product["slug"])}
        STORE.reviews.setdefault(product["id"], []).append(review)
    return 201, {}


def find_review(ctx):
    product = find_product(ctx, "productId")
    review = next((r for r in STORE.reviews.get(product["id"], []) if r["id"] == to_int(ctx.params["reviewId"])), None)
    if review is None:
        raise ApiError(404, "Review not found")
    return review


@route("POST", "api/v2/products/{productId}/reviews/{reviewId}/voteup")
def vote_up(ctx):
    review = find_review(ctx)
    with STORE.lock:
        voters = review.setdefault("voters", [])
        if ctx.user["id"] in voters:
            raise ApiError(409, "You already found this review helpful")
        voters.append(ctx.user["id"])
        review["up_votes"] += 1
    return {"review": review_json(review)}


@route("POST", "api/v2/products/{productId}/reviews/{reviewId}/flag")
def flag_review(ctx):
    review = find_review(ctx)
    with STORE.lock:
        review["inappropriate_flag"] = True
    return {}


@route("GET", "api/v2/posts", auth=False)
def posts(ctx):
    guides = SEED.get("guides", [])
    if ctx.q("collection"):
        guides = [g for g in guides if ctx.q("collection") in g.get("collections", [])]
    if ctx.q("q"):
        terms = ctx.q("q").lower().split()
        guides = [g for g in guides if all(t in (g["title"] + " " + g.get("teaser", "")).lower() for t in terms)]
    keys = ("id", "type", "title", "teaser", "image_url", "post_url", "revision", "slug", "cta_text")
    return {"posts": [{k: g.get(k) for k in keys} for g in guides],
            "search_id": uuid.uuid4().hex if ctx.q("q") else None}


@route("GET", "api/v2/stores", auth=False)
def stores(ctx):
    keys = ("name", "logo_image_url", "url", "search_url")
    return {"stores": [{k: s.get(k) for k in keys} for s in SEED.get("stores", [])]}


@route("GET", "api/v2/suggested_stores", auth=False)
def suggested_stores(ctx):
    return {"suggested_sites": [{"title": s["name"], "image_url": s.get("logo_image_url"),
                                 "wide_image_url": s.get("logo_image_url"), "url": s.get("url"),
                                 "affiliate_url": s.get("url")} for s in SEED.get("stores", [])]}


@route("GET", "api/v2/brands/add_items", auth=False)
def add_items_brands(ctx):
    return {"brands": SEED.get("brands", [])}


def find_brand(key):
    brand = next((b for b in SEED.get("brands", []) if str(b["id"]) == key or b.get("slug") == key), None)
    if brand is None:
        raise ApiError(404, "Brand not found")
    return brand


@route("GET", "api/v3/brands/{slug}", auth=False)
def get_brand(ctx):
    brand = find_brand(ctx.params["slug"])
    guides = [g for g in SEED.get("guides", []) if brand["name"].lower() in (g["title"] + g.get("teaser", "")).lower()]
    out = {k: brand.get(k) for k in ("id", "name", "description", "logo_url", "title")}
    out["brand_page_url"] = "%sstore/brands/%s" % (BASE_URL, brand["slug"])
    out["guides"] = [{"title": g["title"], "url": g.get("post_url"),
                      "featured_image": {"url": g.get("image_url"), "thumbnail_url": g.get("image_url")}}
                     for g in guides[:to_int(ctx.q("batch_size"), 10) or 10]]
    return {"brand": out}


@route("GET", "api/v3/brands/{slug}/products", auth=False)
def get_brand_products(ctx):
    brand = find_brand(ctx.params["slug"])
    products = search_products(brand=brand["name"])
    return {"hero_products": [hero_product(p) for p in products], "version": "1"}


@route("GET", "api/v2/products/{id}/questions", auth=False)
def product_questions(ctx):
    product = find_product(ctx)
    questions = sorted(product.get("questions", []), key=lambda q: q.get("created_at", ""), reverse=True)
    out = []
    for index, question in enumerate(questions):
        answers = question.get("answers", [])
        out.append({"id": question.get("id", index + 1), "created_at": question.get("created_at"),
                    "approved_at": question.get("created_at"), "text": question["text"],
                    "up_votes": question.get("up_votes", 0), "answer_count": len(answers),
                    "user": {"nick_name": question.get("nick_name")},
                    "product_url": "%sstore/%s" % (BASE_URL, product["slug"]),
                    "answers": [{"id": a.get("id", i + 1), "created_at": a.get("created_at"), "text": a["text"],
                                 "up_votes": a.get("up_votes", 0), "is_staff": a.get("is_staff", False),
                                 "user": {"nick_name": a.get("nick_name")}, "reply_count": 0, "replies": [],
                                 "best_answer": i == 0} for i, a in enumerate(answers)]})
    return {"product_review_questions": out}


@route("POST", "api/v2/products/{id}/questions")
def post_question(ctx):
    product = find_product(ctx)
    data = ctx.body.get("question") if isinstance(ctx.body.get("question"), dict) else ctx.body
    text = (data.get("text") or "").strip()
    if not text:
        raise invalid({"text": ["can't be blank"]}, "legacy", "question")
    with STORE.lock:
        questions = product.setdefault("questions", [])
        questions.append({"id": max([q.get("id", 0) for q in questions], default=0) + 1, "text": text,
                          "created_at": now_iso(), "nick_name": ctx.user.get("first_name"), "answers": []})
    return 201, {}


@route("POST", "api/v2/products/{productId}/questions/{questionId}/voteup")
def vote_up_question(ctx):
    product = find_product(ctx, "productId")
    question = next((q for q in product.get("questions", []) if q.get("id") == to_int(ctx.params["questionId"])), None)
    if question is None:
        raise ApiError(404, "Question not found")
    with STORE.lock:
        question["up_votes"] = question.get("up_votes", 0) + 1
    return {}


@route("GET", "api/v2/feed")
def feed(ctx):
    registry = STORE.registries.get(ctx.user.get("registry_id"))
    have = {i.get("product_id") for i in registry_items(registry["id"])} if registry else set()
    items = []
    for guide in SEED.get("guides", []):
        items.append({"id": "guide-%s" % guide["id"], "type": "guide", "title": guide["title"],
                      "teaser": guide.get("teaser"), "image_url": guide.get("image_url"),
                      "link_url": guide.get("post_url"), "cta_text": guide.get("cta_text")})
    picks = [p for p in STORE.products.values() if p["id"] not in have][:6]
    if picks:
        items.insert(1, {"id": "products-picks", "type": "products", "title": "Picked for your registry",
                         "products": [universal_product(p) for p in picks]})
    with STORE.lock:
        ctx.user["feed_sessions"] = ctx.user.get("feed_sessions", 0) + 1
    chunk, _ = page(items, ctx.query, 20)
    return {"session_number": ctx.user["feed_sessions"], "items": chunk,
            "expires_at": (datetime.now(timezone.utc) + timedelta(hours=1)).strftime("%Y-%m-%dT%H:%M:%SZ")}


@route("GET", "api/v3/health/insurance_verifier/states")
def health_insurance_states(ctx):
    """The seed's states, each with the insurances the health validator knows there."""
    return SEED.get("health_insurance_verifier", {}).get("states", [])


@route("GET", "api/v3/health/insurance_verifier/pumps")
def health_insurance_pumps(ctx):
    return SEED.get("health_insurance_verifier", {}).get("pumps", [])


@route("GET", "api/v3/search", auth=False)
def unified_search(ctx):
    """Results in the app's row types: a section_heading per group, text rows under it,
    type_ahead_suggestion rows for matching search terms and one search_other_stores row."""
    q = (ctx.q("q") or "").strip()
    if not q:
        raise ApiError(400, "q is required")
    terms = q.lower().split()
    matches = lambda text: all(t in text.lower() for t in terms)
    groups = []
    suggestions = [t for t in SEED.get("search_terms", []) if matches(t) and t.lower() != q.lower()][:5]
    groups.append(("Suggestions", [{"type": "type_ahead_suggestion", "title": t, "text": t, "query": t,
                                    "url": "%sstore/search?q=%s" % (BASE_URL, t.replace(" ", "+"))}
                                   for t in suggestions]))
    if ctx.user is not None:
        rows = []
        for registry in user_registries(ctx.user):
            for item in registry_items(registry["id"]):
                if matches(item["title"]):
                    rows.append({"type": "text", "title": item["title"], "text": registry["title"], "query": q,
                                 "url": "%slist/%s#%d" % (BASE_URL, registry["url_slug"], item["id"])})
        groups.append(("On your registry", rows))
    groups.append(("Products", [{"type": "text", "title": p["name"], "text": p.get("brand"), "query": q,
                                 "product_id": p["id"], "url": "%sstore/%s" % (BASE_URL, p["slug"]),
                                 "search_preview_ids": {"product": str(p["id"])}}
                                for p in search_products(q)[:10]]))
    groups.append(("Categories", [{"type": "text", "title": c["title"], "query": q,
                                   "url": "%sstore/%s" % (BASE_URL, c["url_slug"])}
                                  for c in STORE.all_catalog_categories() if matches(c["title"])]))
    groups.append(("Guides", [{"type": "text", "title": g["title"], "text": g.get("teaser"), "query": q,
                               "url": g.get("post_url")}
                              for g in SEED.get("guides", []) if matches(g["title"] + " " + g.get("teaser", ""))]))
    results = []
    for heading, rows in groups:
        if rows:
            results.append({"type": "section_heading", "title": heading, "query": q})
            results.extend(rows)
    stores = SEED.get("stores", [])
    results.append({"type": "search_other_stores", "title": "Search other stores", "query": q,
                    "stores": [{"name": st["name"], "logo_image_url": st.get("logo_image_url"), "url": st.get("url"),
                                "search_url": (st.get("search_url") or "").replace("[TERM]", q.replace(" ", "+"))}
                               for st in stores]})
    events = []
    if truthy(ctx.q("return_search_events", "false")):
        events = [{"event_name": "search_results_viewed",
                   "properties": {"search_term": q, "event_location": ctx.q("event_location"),
                                  "result_count": sum(1 for r in results if r["type"] == "text")}}]
    return {"results": results, "events": events, "search_term_normalized": " ".join(terms)}


# -- registry home ---------------------------------------------------------------------------


def days_between(iso_date, today):
    try:
        day = datetime.strptime(iso_date[:10], "%Y-%m-%d").date()
    except (TypeError, ValueError):
        return None
    return (day - today).days


def home_notices(registry, owner):
    """The notices the registry's state calls for, each shown on the home page and under see-all."""
    items = registry_items(registry["id"])
    family = registry.get("family") or {}
    showers = [s for s in STORE.showers.values() if s["registry_id"] == registry["id"]]
    notices = []

    def notice(notice_id, text, cta, url, icon, **extra):
        entry = {"id": notice_id, "text": text, "cta_text": cta, "url": url, "completed": False,
                 "icon_type": icon, "total_steps": None, "steps_completed": None,
                 "display_contexts": ["see_all", "home"]}
        entry.update(extra)
        notices.append(entry)

    steps = [bool(family.get("arrival_date")), bool(registry.get("shipping_address")), bool(items),
             bool(showers) or registry.get("having_shower") is False, bool(registry.get("photo_url"))]
    done = sum(1 for step in steps if step)
    notice("registrySetup", "Add details so friends & family can find and shop your registry!",
           "Update registry info", "%sregistry/setup" % BASE_URL, "partnerAdd",
           total_steps=len(steps), steps_completed=done, completed=done == len(steps))
    if not family.get("arrival_date"):
        notice("registryDiscountMissingArrivalDate", "Add your arrival date to unlock your registry discount",
               "Add arrival date", "%ssettings/registry" % BASE_URL, "blDiscount")
    if not registry.get("shipping_address"):
        notice("shippingAddress", "Add a shipping address so gifts arrive at the right place",
               "Add address", "%ssettings/shipping" % BASE_URL, "partnerAdd")
    if not showers and registry.get("having_shower") is not False:
        notice("addShowerDetails", "Add your shower date to get registry tips and reminders",
               "Add shower date", "%ssettings/shower-date" % BASE_URL, "surpriseGift")
    if items:
        notice("shareRegistry", "Share your registry with friends & family", "Share now",
               "%slist/%s" % (BASE_URL, registry["url_slug"]), "surpriseGift")
    if registry_discount_eligible(registry):
        notice("registryDiscount", "Use your %d%% registry discount in the shop"
               % SEED.get("rules", {}).get("registry_discount_percent", 15), "Shop now", None, "blDiscount")
    box = hello_baby_box(registry)
    if box["is_qualified"] and not box["is_order_placed"]:
        notice("helloBabyBoxQualified", "You qualified for the Hello Baby Box!", "Claim it",
               "%sregistry/home?hbb=true" % BASE_URL, "hbb")
    elif box["is_eligible"] and not box["is_qualified"]:
        total = SEED.get("rules", {}).get("hello_baby_box_min_items", 10)
        notice("helloBabyBox", "You're only a few steps away from getting your free Hello Baby Box!",
               "Get yours", "%sregistry/home?hbb=true" % BASE_URL, "hbb",
               total_steps=total, steps_completed=min(len(items), total))
    if to_float(credit_balance(owner)) > 0:
        notice("remainingStoreCredit", "You have remaining store credit to spend", "Shop now",
               "%sstore" % BASE_URL, "blDiscount")
    if all(n.get("completed") for n in notices):
        notice("tasksCompleted", "You've completed all your registry tasks!", "View registry",
               "%slist/%s" % (BASE_URL, registry["url_slug"]), None)
    return notices


@route("GET", "api/v3/registries/{registry_id}/home")
def registry_home(ctx):
    """The home page items, in the order the app lists them; choose_your_adventure adds the
    registry's first items, its external registries and its share link."""
    registry = find_registry(ctx, ctx.params["registry_id"])
    owner = STORE.users.get(registry["owner_id"], ctx.user)
    items = registry_items(registry["id"])
    reservations = registry_reservations(registry["id"])
    family = registry.get("family") or {}
    showers = [s for s in STORE.showers.values() if s["registry_id"] == registry["id"]]
    today = datetime.now(timezone.utc).date()
    days = days_between(family.get("arrival_date"), today)
    tracking = {"feed_item_session": None, "item_session": None}
    shower_days = [d for d in (days_between(s.get("date"), today) for s in showers) if d is not None and d >= 0]
    checklist = checklist_response(registry)
    out = [
        {"id": "registry_home_header", "type": "registryHomeHeader",
         "is_having_multiple_babies": (to_int(family.get("expecting_children"), 1) or 1) > 1,
         "days_to_go": days if days is not None and days >= 0 else None,
         "weeks_since_arrival_date": -days // 7 if days is not None and days < 0 else None,
         "tracking": tracking},
        {"id": "registry_summary", "type": "registrySummary", "day_zero": not items,
         "registry_title": registry["title"], "available_credit": str(credit_balance(owner)),
         "items_added_count": len(items),
         "checklist_completion_percentage": checklist["total_completed_percentage"],
         "gifts_purchased_count": sum(r["quantity"] for r in reservations if r["is_purchased"]),
         "has_shower": bool(showers), "having_shower": registry.get("having_shower", bool(showers) or None),
         "days_until_soonest_shower": min(shower_days) if shower_days else None, "tracking": tracking},
        {"id": "registry_home_notices", "type": "registryHomeNotices",
         "notices": home_notices(registry, owner), "tracking": tracking},
    ]
    if truthy(ctx.q("choose_your_adventure", "false")):
        externals = [i for i in items if i.get("item_type") == "external_registry"]
        out.append({"id": "registry_home_external_registries", "type": "registryHomeExternalRegistries",
                    "external_registries": [reg_item_v3(i) for i in externals], "tracking": tracking})
        own = [i for i in items if i.get("item_type") != "external_registry"]
        out.append({"id": "registry_home_reg_items", "type": "registryHomeRegItems",
                    "reg_items": [reg_item_v3(i) for i in own[:6]],
                    "other_reg_items_count": max(0, len(own) - 6), "tracking": tracking})
        out.append({"id": "registry_home_share_details", "type": "registryHomeShareDetails",
                    "share_url": "%slist/%s" % (BASE_URL, registry["url_slug"]), "tracking": tracking})
    out.append({"id": "add_items_stores", "type": "addItemsStores", "title": "Browse by store",
                "stores": [{"name": st["name"], "url": st.get("url"), "search_url": st.get("search_url"),
                            "logo_image_url": st.get("logo_image_url")} for st in SEED.get("stores", [])],
                "tracking": tracking})
    out.append({"id": "add_items_brands", "type": "addItemsBrands", "title": "Browse by brands",
                "brands": [{"id": b["id"], "name": b["name"], "logo_url": b.get("logo_url"), "url": b.get("url")}
                           for b in SEED.get("brands", [])], "tracking": tracking})
    registered = {i.get("product_id") for i in items}
    products = [p for p in STORE.products.values() if p["id"] not in registered][:6]
    out.append({"id": "registry_home_products", "type": "registryHomeProducts", "title": "Top registered",
                "category_slug": None, "products": [universal_product(p) for p in products],
                "tracking": tracking})
    guides = [g for g in SEED.get("guides", []) if "featured-mobile-app-posts" in g.get("collections", [])]
    out.append({"id": "registry_home_guides", "type": "registryHomeGuides", "title": "Explore product guides",
                "guides": [{"id": g["id"], "title": g["title"], "teaser": g.get("teaser"),
                            "image_url": g.get("image_url"), "post_url": g.get("post_url")} for g in guides],
                "tracking": tracking})
    return {"items": out}


# One grey 1x1 PNG stands for every catalogue image the seed names, and the app's own
# hosted-event font for every font file, so the app never leaves loopback for them.
PLACEHOLDER_PNG = bytes.fromhex(
    "89504e470d0a1a0a0000000d4948445200000001000000010806000000"
    "1f15c4890000000d4944415478da63f8cff0bf1e0005000202a5f4a0f40000000049454e44ae426082")
PLACEHOLDER_TTF = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "..", "src", "main", "res",
                               "font", "create_edit_hosted_event_ui.ttf")


@route("GET", "images/{name}", auth=False)
def image(ctx):
    return 200, RawBody(PLACEHOLDER_PNG, "image/png")


@route("GET", "fonts/{name}", auth=False)
def font_file(ctx):
    with open(PLACEHOLDER_TTF, "rb") as f:
        return 200, RawBody(f.read(), "font/ttf")


# ---------------------------------------------------------------------------------------------
# HTTP plumbing


class RawBody:
    def __init__(self, data, content_type):
        self.data = data
        self.content_type = content_type


def log(message):
    sys.stderr.write("[api-server] %s\n" % message)
    sys.stderr.flush()


class Handler(BaseHTTPRequestHandler):
    server_version = "BabyListApiStandIn/1.0"
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        if os.environ.get("API_SERVER_QUIET") != "1":
            log("%s %s" % (self.address_string(), fmt % args))

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def do_PUT(self):
        self.dispatch("PUT")

    def do_PATCH(self):
        self.dispatch("PATCH")

    def do_DELETE(self):
        self.dispatch("DELETE")

    def read_body(self):
        """Reads the whole body first, so a keep-alive connection stays in step whatever the answer."""
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length else b""

    def parse_body(self, raw):
        if not raw:
            return {}
        ctype = (self.headers.get("Content-Type") or "").lower()
        if "application/x-www-form-urlencoded" in ctype:
            return {k: v[-1] for k, v in parse_qs(raw.decode("utf-8")).items()}
        try:
            body = json.loads(raw.decode("utf-8"))
        except (ValueError, UnicodeDecodeError):
            raise ApiError(400, "The request body isn't valid JSON")
        return body

    def dispatch(self, method):
        try:
            status, body, headers = self.handle_call(method)
        except ApiError as e:
            status, body, headers = e.status, e.body(), []
        except Exception as e:  # a fault in the stand-in itself
            log("error: %r" % e)
            import traceback
            traceback.print_exc()
            err = ApiError(500, "Something went wrong")
            status, body, headers = 500, err.body(), []
        self.respond(status, body, headers)

    def handle_call(self, method):
        raw = self.read_body()
        url = urlsplit(self.path)
        path = url.path.strip("/")
        query = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        headers = {k.lower(): v for k, v in self.headers.items()}
        matched_path = False
        for r_method, _, regex, fn, auth in ROUTES:
            m = regex.match(path)
            if not m:
                continue
            matched_path = True
            if r_method != method:
                continue
            body = self.parse_body(raw)
            ctx = Ctx(method, path, query, body if isinstance(body, dict) else {"_list": body}, headers,
                      m.groupdict())
            # One call at a time over the store: the app sends requests in parallel.
            with STORE.lock:
                ctx.token = token_from_headers(headers)
                user_id = STORE.sessions.get(ctx.token) if ctx.token else None
                ctx.user = STORE.users.get(user_id) if user_id else None
                if auth and ctx.user is None:
                    raise ApiError(401, "Please log in to continue.", title="Not logged in")
                result = fn(ctx)
            extra = []
            if isinstance(result, tuple):
                if len(result) == 3:
                    return result
                return result[0], result[1], extra
            return 200, result, extra
        if matched_path:
            raise ApiError(405, "%s is not allowed on /%s" % (method, path), title="Method not allowed")
        raise ApiError(404, "No route for /%s" % path)

    def respond(self, status, body, headers):
        if isinstance(body, RawBody):
            data, ctype = body.data, body.content_type
        else:
            data, ctype = json.dumps(body).encode("utf-8"), "application/json; charset=utf-8"
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        for name, value in headers:
            self.send_header(name, value)
        self.end_headers()
        self.wfile.write(data)


BASE_URL = "http://127.0.0.1/"


def main(argv=None):
    global SEED, STORE, BASE_URL
    parser = argparse.ArgumentParser(description="API server stand-in for the BabyList app (loopback only).")
    parser.add_argument("--port", type=int, default=int(os.environ.get("PORT", os.environ.get("API_SERVER_PORT", "8765"))),
                        help="port on 127.0.0.1 (0 picks a free one); default $PORT or 8765")
    parser.add_argument("--seed", default=os.path.join(HERE, "seed.json"), help="catalogue seed data (JSON)")
    parser.add_argument("--routes", action="store_true", help="list the endpoints served and exit")
    args = parser.parse_args(argv)
    if args.routes:
        for method, pattern, _, _, auth in ROUTES:
            print("%-6s /%s%s" % (method, pattern, "" if auth else "   (no session needed)"))
        return 0
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    port = server.server_address[1]
    BASE_URL = "http://127.0.0.1:%d/" % port
    SEED = load_seed(args.seed, BASE_URL)
    STORE = Store(SEED)
    for seeded in SEED.get("users", []):
        create_user(seeded["email"], seeded["password"], seeded.get("first_name"),
                    seeded.get("last_name"))["personal_finance"] = seeded.get("personal_finance", False)
    print("listening on %s" % BASE_URL, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()
    return 0


if __name__ == "__main__":
    sys.exit(main())
