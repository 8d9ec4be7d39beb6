/*
 * Holds one composable body that runs either the catalog app bar or the message center content,
 * depending on which constructor built it. In the app bar branch, invoke skips when the composer
 * allows it. Otherwise it keeps an AppBarPresenter in the composer's remembered slot, presents its
 * state, and renders AppBarUi followed by the activity's error dialog flow. The message center
 * branch only forwards its captured state and event sink.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import st.babyli.babylist.feature.appbar.AppBarPresenter
import st.babyli.babylist.feature.appbar.AppBarScreen
import st.babyli.babylist.feature.appbar.AppBarUi
import st.babyli.babylist.feature.messagecenter.MessageCenterContent
import st.babyli.babylist.feature.messagecenter.MessageCenterScreen
import st.babyli.babylist.ui.activity.CatalogActivity
import androidx.compose.runtime.Composer

/**
 * Composable body shared by the catalog app bar (variant 0) and the message center content (variant 1).
 */
class CatalogAppBarLambda : Function2<Any?, Any?, Any?> {
	/**
	 * Fixed by the constructor used: 0 for the app bar pair, 1 for the message center pair.
	 */
	val variant: Int
	/**
	 * first and second hold the captured values untyped; invoke casts them back according to
	 * variant.
	 */
	val first: Any?
	val second: Any?

	constructor(`$key`: AppBarScreen, `$activity`: CatalogActivity) {
		this.variant = 0
		this.first = `$key`
		this.second = `$activity`
	}

	constructor(`$state`: MessageCenterScreen.State.Loaded, `$eventSink`: Function1<*, *>, `$changed`: Int) {
		this.variant = 1
		this.first = `$state`
		this.second = `$eventSink`
	}

	override operator fun invoke(p0: Any?, p1: Any?): Any? {
		when (variant) {
			0 -> {
				val `$key` = first as AppBarScreen
				val `$activity` = second as CatalogActivity
				val composer = p0 as Composer
				val `$changed` = p1 as Int
				// The body runs only when the composer agrees, using bit 0 of $changed and whether
				// its two low bits equal 2; otherwise the group is skipped.
				if (composer.shouldExecute(`$changed` and 1, (`$changed` and 3) != 2)) {
					if (isTraceInProgress()) {
						traceEventStart(-1453896162, `$changed`, -1, "st.babyli.babylist.ui.activity.CatalogActivity.setUpAppBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CatalogActivity.kt:169)")
					}
					// A new presenter is created only when the key has changed or nothing is
					// remembered yet, so recompositions reuse the same presenter.
					val keyChanged = composer.changed(`$key`)
					var presenter = composer.rememberedValue()
					if (keyChanged || presenter === Composer.Empty) {
						presenter = `$activity`.appBarPresenterFactory.create(
							`$key`,
							CallbackAction(`$activity`, 0),
							ActivityAction(`$activity`, 2)
						)
						composer.updateRememberedValue(presenter)
					}
					val state = (presenter as AppBarPresenter).present(0, composer)
					AppBarUi(state, 0L, composer, 0, 2)
					val errorDataFlow = `$activity`.errorDataFlow
					ErrorDialogFlow(errorDataFlow, composer, 0)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
				return Unit
			}
			else -> {
				val `$state` = first as MessageCenterScreen.State.Loaded
				val `$eventSink` = second as Function1<*, *>
				val composer = p0 as Composer
				// This branch ignores p1 and passes ChangedFlags.update(1) as the changed flags.
				MessageCenterContent(`$state`, `$eventSink`, composer, ChangedFlags.update(1))
				return Unit
			}
		}
	}
}
