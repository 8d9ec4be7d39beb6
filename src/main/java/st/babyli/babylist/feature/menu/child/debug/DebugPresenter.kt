/*
 * Builds the debug screen's state inside Compose by collecting user, registry, auth and
 * spoofed-feed flows, an Avo inspector flag and a shared-preferences boolean. It also takes
 * sub-states from five child presenters. Three collected objects are turned into field listings by
 * toDatabase, which reflects over their primary-constructor properties. Reflection errors are
 * reported through logger.showMessage rather than thrown. The eventSink is a
 * DebugScreenActionHandler that receives this presenter and the composition's coroutine scope, so
 * actions reach the same dependencies the state was built from.
 */
package st.babyli.babylist.feature.menu.child.debug

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

import okhttp3.Cache

import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesScreen
import st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedPresenter
import st.babyli.babylist.feature.menu.child.debug.home.DebugHomePresenter
import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryPresenter
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.AvoHelper

import kotlinx.coroutines.CoroutineDispatcher
import unnamed.ApiSwitcherOverlay
import unnamed.AuthCopyUpdater
import unnamed.AdPlacementManager
import unnamed.AuthRepository
import unnamed.BaseUrlStore
import unnamed.ClipboardHelper
import unnamed.DialogHost
import unnamed.ErrorReporter
import unnamed.FeedController
import unnamed.SimpleState
import unnamed.MenuLoader
import unnamed.DebugExperimentsPresenter
import unnamed.DebugFeatureFlagsPresenter
import com.slack.circuit.runtime.Navigator
import unnamed.RegistryApi
import unnamed.ActiveRegistryRepository
import unnamed.ResourceResolver
import unnamed.UserV3Repository
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.DebugScreenActionHandler
import unnamed.getBooleanAsState

class DebugPresenter internal constructor(
    val navigator: Navigator,
    val environment: BaseUrlStore,
    val interceptorFactory: ApiSwitcherOverlay.Factory,
    val userRepository: MenuLoader,
    val registryRepository: ActiveRegistryRepository,
    val userDataSource: UserV3Repository,
    val authRepository: AuthRepository,
    val registryApi: RegistryApi,
    val clock: AuthCopyUpdater,
    val avoHelper: AvoHelper,
    val effects: DialogHost,
    val logger: ErrorReporter,
    val scope: ResourceResolver,
    val dispatcher: SimpleState,
    val preferencesStore: ClipboardHelper,
    val spoofRepository: FeedController,
    val sectionState: DebugFeatureFlagsPresenter,
    internal val screenState: DebugExperimentsPresenter,
    val feedPresenterFactory: DebugFeedPresenter,
    val homePresenterFactory: DebugHomePresenter,
    val registryPresenterFactory: DebugRegistryPresenter,
    val sharedPreferences: SharedPreferences,
    val cacheStore: AdPlacementManager,
    val httpCache: Cache,
    val sessionState: CoroutineDispatcher,
) : Presenter<DebugScreen.State> {

    /**
     * Read through .value in present, so writing it from outside recomposes the screen with the
     * new isLoading.
     */
    val debugToggleState = mutableStateOf(false)

    @Composable
    override fun present(): DebugScreen.State {
        // Not wrapped in remember or an effect, so it runs again on every recomposition of
        // present.
        effects.init()
        // Shadows the scope property; being composition-bound, work launched on it by the event
        // handler is cancelled when the screen leaves composition.
        val scope = rememberCoroutineScope()
        // When getValueOrNull gives null, email and userId below fall back to empty strings.
        val user = userDataSource.userFlow
            .collectAsState()
            .value
            .getValueOrNull()
        val registry = registryRepository.state
            .collectAsState()
            .value
            .getValueOrNull()
        // Kept as collected, without unwrapping, so spoofedUserEmail is read with a safe call and
        // may be null.
        val userAuth = authRepository.userAuthFlow
            .collectAsState()
            .value

        // Reflection runs again on every recomposition; a null object yields an empty Database
        // rather than an error.
        val userDatabase = toDatabase(userAuth)

        val registryDatabase = toDatabase(registry)

        val spoofedFeed = spoofRepository.feedFlow
            .collectAsState()
            .value
        val feedDatabase = toDatabase(spoofedFeed)

        // Reports false until the flow's first emission.
        val isAvoInspectorEnabledState = avoHelper.avoInspectorEnabled
            .collectAsState(false)

        // Read through the by delegate, so present sees the state's current value at each
        // composition.
        val shouldMockBannerAd by sharedPreferences.getBooleanAsState(
            key = "mock_banner_ad_placement",
        )

        return DebugScreen.State(
            isLoading = debugToggleState.value,
            apiUrl = environment.getBaseUrl(),
            appVersion = "3.84.0 (993)",
            email = user?.email.orEmpty(),
            registryId = registry?.id?.toString().orEmpty(),
            userId = user?.id?.toString().orEmpty(),
            avoInspectorEnabled = isAvoInspectorEnabledState.value,
            spoofedUserEmail = userAuth?.spoofedUserEmail,
            mockBannerAdEnabled = shouldMockBannerAd,
            userAuthDb = userDatabase,
            registryDb = registryDatabase,
            feedDb = feedDatabase,
            featureFlagsState = sectionState.present(),
            experimentsState = screenState.present(),
            feedState = feedPresenterFactory.present(),
            homeState = homePresenterFactory.present(),
            registryState = registryPresenterFactory.present(),
            eventSink = remember(this, scope) {
                // Keyed on the presenter and the composition scope, so the same handler is kept
                // across recompositions and rebuilt only if either changes.
                DebugScreenActionHandler(this@DebugPresenter, scope)
            },
        )
    }

    // Lists the primary-constructor properties of the object, skipping ids, synthetic and deprecated ones.
    fun toDatabase(obj: Any?): DebugDatabasesScreen.Database {
        // Null input skips reflection and leaves fields null, which the return turns into an empty
        // list.
        val fields = obj?.let { target ->
            runCatching {
                // A class with no primary constructor contributes no fields.
                val constructorProperties = target::class.primaryConstructor
                    ?.parameters
                    .orEmpty()
                // Parameters are matched to member properties by name, keeping constructor order,
                // and plain parameters with no property are dropped. For X(val id: Long, val
                // email: String, count: Int), only email survives.
                val members = constructorProperties
                    .mapNotNull { constructorProperty ->
                        target::class.memberProperties.find { member ->
                            constructorProperty.name == member.name
                        }
                    }
                    .filterNot { it.name == "id" }
                    .filterNot { it.name.startsWith("\$") }
                    .filterNot { property ->
                        property.annotations.any { it is Deprecated }
                    }

                // The casts assume a class classifier and a readable property; a type-parameter
                // type or an unreadable property throws, and runCatching then empties the whole
                // listing and shows the error.
                members.map { property ->
                    DebugDatabasesScreen.Database.Field(
                        fieldClass = property.returnType.classifier as KClass<Any>,
                        value = (property as KProperty1<Any, *>).get(target),
                        name = property.name,
                        isNullable = property.returnType.isMarkedNullable,
                        databaseClass = target::class,
                    )
                }
            }
                .onFailure { exception ->
                    logger.showMessage(
                        title = exception::class.simpleName,
                        message = exception.message.orEmpty(),
                    )
                }
                .getOrDefault(listOf())
        }
        // fields is null only when obj was null, since failures already became an empty list.
        return DebugDatabasesScreen.Database(fields.orEmpty())
    }

    /**
     * Takes only the navigator; DebugPresenterProvider calls it each time it is asked for a
     * DebugScreen presenter.
     */
    interface DebugPresenterFactory {

        fun create(
            navigator: Navigator,
        ): DebugPresenter
    }
}
