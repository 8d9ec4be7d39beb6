package st.babyli.babylist.feature.featureflags

import timber.log.Timber

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import st.babyli.babylist.database.FeatureFlagsDao
import st.babyli.babylist.model.registry.RegistryChangedData
import unnamed.AuthRepository
import unnamed.DebugHelper
import unnamed.RegistryFeatureFlagsRepository
import unnamed.ActiveRegistryRepository

class FeatureFlagsRepo(
    internal val featureFlagsDao: FeatureFlagsDao,
    internal val debugHelper: DebugHelper,
    private val ldFlagsParser: LdFlagsParser,
    private val featureFlagHelper: IFeatureFlagsHelper,
    private val ioDispatcher: CoroutineDispatcher,
    private val featureFlagsService: FeatureFlagsService,
    private val sharedPreferences: SharedPreferences,
    private val registryFeatureFlagsRepository: RegistryFeatureFlagsRepository,
    registryChangedFlow: Flow<RegistryChangedData>,
    private val registryRepo: ActiveRegistryRepository,
    private val userAuthRepository: AuthRepository,
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and the other launched work.
     */
    private val scope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Collection starts eagerly in the repo's own scope, so synchronous readers get a value at
     * once. It holds the helper's initial flags until the database emits a non-null row. daoFlow
     * is a getter, so using it here, before its declaration, is fine.
     */
    internal val featureFlagsStateFlow: StateFlow<FeatureFlags> = daoFlow
        .stateIn(scope, SharingStarted.Eagerly, featureFlagHelper.initialFeatureFlags)

    // Cached flags from the database, merged with the app's initial flag set
    internal val daoFlow: Flow<FeatureFlags>
        get() = featureFlagsDao.get().mapNotNull { cachedFlags -> cachedFlags?.let { mergeFlagsWithInitial(it) } }

    init {
        scope.launch {
            // This waits for the first auth state past Initializing only. Later logins or logouts
            // do not refetch from here.
            val userAuthState = userAuthRepository.userStateFlow.first(UserStateNotInitializing()::invoke)

            if (userAuthState == AuthRepository.UserAuthState.LoggedOut) {
                fetchAndSetUnauthenticatedFlags()
            }
        }
        // Only a registry switch triggers a fetch. The other states are ignored.
        registryChangedFlow
            .onEach {
                when (it) {
                    RegistryChangedData.Inactive -> {
                        // do nothing
                    }

                    is RegistryChangedData.Initialized -> {
                        // do nothing
                    }

                    is RegistryChangedData.Switched -> {
                        fetchAndSetRegistryFlags(it.newInfo.id)
                    }

                    is RegistryChangedData.PropertyUpdated -> {
                        // do nothing
                    }
                }
            }.launchIn(scope)
    }

    /**
     * Keeps only cached flags that are still part of the initial flag set and adds
     * initial flags that are missing from the cache.
     */
    internal fun mergeFlagsWithInitial(cachedFlags: FeatureFlags): FeatureFlags {
        // Merge example: cached {a, b} and initial {b, c} give {b with its cached value, c from
        // the initial set}. Entry a is dropped.
        val initialBooleanFlagKeys = featureFlagHelper.initialBooleanFlags.map { cnd -> cnd.flag?.key }.toSet()
        val initialStringFlagKeys = featureFlagHelper.initialStringFlags.map { cnd -> cnd.flag?.key }.toSet()

        val filteredBooleanFlags = cachedFlags.booleanFlags.filter { cnd -> cnd.flag?.key in initialBooleanFlagKeys }
        val filteredStringFlags = cachedFlags.stringFlags.filter { cnd -> cnd.flag?.key in initialStringFlagKeys }

        val filteredBooleanFlagKeys = filteredBooleanFlags.map { it.flag?.key }.toSet()
        val filteredStringFlagKeys = filteredStringFlags.map { it.flag?.key }.toSet()

        val missingBooleanFlags = featureFlagHelper.initialBooleanFlags.filter { cnd ->
            cnd.flag?.key !in filteredBooleanFlagKeys
        }
        val missingStringFlags = featureFlagHelper.initialStringFlags.filter { cnd ->
            cnd.flag?.key !in filteredStringFlagKeys
        }

        return cachedFlags.copy(
            booleanFlags = filteredBooleanFlags + missingBooleanFlags,
            stringFlags = filteredStringFlags + missingStringFlags,
        )
    }

    private suspend fun setRegistryLaunchDarklyFlags(ldFlagsJson: String, registryId: Int): Result<Unit> {
        // NonCancellable lets the upsert finish even if the caller is cancelled mid-write.
        // runCatching turns any failure into a Result instead of throwing.
        return withContext(ioDispatcher + NonCancellable) {
            runCatching {
                val updatedFlags = updateFlagsForContext(ldFlagsJson, FlagContext.REGISTRY)
                // copy keeps every other field of the current state. The merged list is split back
                // into boolean and string flags by type.
                featureFlagsDao.upsert(
                    featureFlagsStateFlow.value.copy(
                        booleanFlags = updatedFlags.filterIsInstance<CachedFeatureFlagBoolean>(),
                        stringFlags = updatedFlags.filterIsInstance<CachedFeatureFlagString>(),
                    )
                )
            }
        }
    }

    suspend fun setUserAndUnauthedLaunchDarklyFlags(ldFlagsJson: String): Result<Unit> {
        return withContext(ioDispatcher + NonCancellable) {
            runCatching {
                // One response carries both user and unauthenticated flags, so both contexts are
                // replaced in a single write.
                val updatedFlags = updateFlagsForContexts(
                    ldFlagsJson,
                    setOf(FlagContext.USER, FlagContext.UNAUTHENTICATED),
                )
                featureFlagsDao.upsert(
                    featureFlagsStateFlow.value.copy(
                        booleanFlags = updatedFlags.filterIsInstance<CachedFeatureFlagBoolean>(),
                        stringFlags = updatedFlags.filterIsInstance<CachedFeatureFlagString>(),
                    )
                )
            }
        }
    }

    suspend fun setUnauthenticatedLaunchDarklyFlags(ldFlagsJson: String): Result<Unit> {
        return withContext(ioDispatcher + NonCancellable) {
            runCatching {
                val updatedFlags = updateFlagsForContext(ldFlagsJson, FlagContext.UNAUTHENTICATED)
                featureFlagsDao.upsert(
                    featureFlagsStateFlow.value.copy(
                        booleanFlags = updatedFlags.filterIsInstance<CachedFeatureFlagBoolean>(),
                        stringFlags = updatedFlags.filterIsInstance<CachedFeatureFlagString>(),
                    )
                )
            }
        }
    }

    fun clear() {
        // The database reset runs asynchronously, while the preferences are cleared in place.
        // Clearing the preferences also forgets which flags were already reported, so they will be
        // reported again.
        scope.launch {
            featureFlagsDao.upsert(featureFlagHelper.initialFeatureFlags)
        }
        with(sharedPreferences.edit()) {
            clear()
            apply()
        }
    }

    suspend fun fetchAndSetUnauthenticatedFlags() {
        // Fetch and write failures are logged, never thrown, so callers can't tell whether the
        // flags changed.
        featureFlagsService.getUnauthenticatedLdFlags()
            .onSuccess { response ->
                setUnauthenticatedLaunchDarklyFlags(response.featureFlags.orEmpty()).onFailure { e ->
                    Timber.e(e, "Failed to set unauthenticated LD flags")
                }
            }.onFailure { e ->
                Timber.e(e, "Failed to fetch unauthenticated LD flags")
            }
    }

    suspend fun fetchAndSetRegistryFlags(registryId: Int) {
        registryFeatureFlagsRepository.getRegistryLdFlags(registryId).onSuccess { response ->
            setRegistryLaunchDarklyFlags(response, registryId).onFailure { e ->
                Timber.e(e, "Failed to set registry LD flags for registry $registryId")
            }
        }.onFailure { e ->
            Timber.e(e, "Failed to fetch registry LD flags for registry $registryId")
        }
    }

    /**
     * Helper to generate updated list of CachedFeatureFlags after updating LaunchDarkly flag values
     * for flags matching the given FlagContext.
     *
     * - Flags in the provided context are replaced with values parsed from ldFlagsJson.
     * - Flags not in the provided context remain unchanged.
     *
     * @param ldFlagsJson JSON string from LaunchDarkly for the context.
     * @param context The FlagContext to update.
     * @param currentFlags Flags to update; the current state's flags when null.
     * @return Updated list of CachedFeatureFlags.
     */
    internal fun updateFlagsForContext(
        ldFlagsJson: String,
        context: FlagContext,
        currentFlags: List<CachedFeatureFlag>? = null,
    ): List<CachedFeatureFlag> {
        return updateFlagsForContexts(ldFlagsJson, setOf(context), currentFlags)
    }

    /**
     * Helper to generate updated list of CachedFeatureFlags after updating LaunchDarkly flag values
     * for a set of FlagContexts.
     *
     * This is used when processing API responses that may contain flags for multiple contexts.
     */
    internal fun updateFlagsForContexts(
        ldFlagsJson: String,
        contexts: Set<FlagContext>,
        currentFlags: List<CachedFeatureFlag>? = null,
    ): List<CachedFeatureFlag> {
        val flags = currentFlags
            ?: (featureFlagsStateFlow.value.stringFlags + featureFlagsStateFlow.value.booleanFlags)
        // Flags whose flag is null have a null context, so they always stay in remainingFlags.
        // Only flags in the requested contexts are handed to the parser.
        val (flagsToUpdate, remainingFlags) = flags.partition { it.flag?.context in contexts }
        // Each context is parsed against only its own previous flags. For example, with contexts
        // {USER, UNAUTHENTICATED} and six cached flags, two of them USER, the USER pass receives
        // those two.
        val newFlags = contexts.flatMap { context ->
            ldFlagsParser.parseLdFlagsJson(
                flagsToUpdate.filter { it.flag?.context == context },
                ldFlagsJson,
                context,
            )
        }
        // Untouched flags come first, followed by the parsed ones, so list order can differ from
        // the stored order.
        return (remainingFlags + newFlags)
    }

    /**
     * Returns a Flow emitting the current variation for the given experiment.
     * The flow emits whenever the underlying FeatureFlags change.
     *
     * @param experiment The experiment to observe.
     * @return Flow of the current [IExperiment.Variation].
     */
    fun getExperimentFlow(experiment: IExperiment): Flow<IExperiment.Variation> {
        val defaultValue = experiment.controlVariation.value
        // The report is sent when the flow is created, not on each emission. The control
        // variation's value serves as the default.
        notifyFlagEvaluated(experiment, defaultValue)
        // The database flow emits on any flag change, so distinctUntilChanged suppresses repeats
        // for this experiment. Nothing is emitted until a non-null row exists.
        return daoFlow.map { ff ->
            val currentValue = ff.getCurrentValueFor(
                experiment,
                debugHelper,
                defaultValue,
            )

            experiment.variationForValue(currentValue)
        }.distinctUntilChanged()
    }

    /**
     * Returns the current variation for the given experiment.
     *
     * @param experiment The experiment to check.
     * @return The current [IExperiment.Variation].
     */
    fun getExperimentVariation(experiment: IExperiment): IExperiment.Variation {
        val defaultValue = experiment.controlVariation.value
        notifyFlagEvaluated(experiment, defaultValue)
        return featureFlagsStateFlow.value.getCurrentValueFor(
            experiment,
            debugHelper,
            defaultValue,
        ).let(experiment::variationForValue)
    }

    /**
     * Returns a Flow emitting the current state of the given experiment as Compose State.
     * Used for Compose UI bindings.
     *
     * @param experiment The experiment to observe.
     * @return Compose State of the current [IExperiment.Variation].
     */
    @Composable
    fun getExperimentState(experiment: IExperiment): State<IExperiment.Variation> {
        // The synchronous current variation is the initial state, so the first composition doesn't
        // show the flow's default.
        return getExperimentFlow(experiment).collectAsState(getExperimentVariation(experiment))
    }

    /**
     * Returns whether the given feature flag is currently enabled.
     *
     * @param featureFlag The feature flag to check.
     * @return True if the flag is enabled, false otherwise.
     */
    fun isFeatureEnabled(featureFlag: IFeatureFlag): Boolean {
        // A flag with no stored value evaluates as disabled.
        val defaultValue = false
        notifyFlagEvaluated(featureFlag, defaultValue.toString())
        return featureFlagsStateFlow.value.getCurrentValueFor(
            featureFlag,
            debugHelper,
            defaultValue,
        )
    }

    /**
     * Returns a Flow emitting whether the given feature flag is currently enabled.
     * The flow emits whenever the underlying FeatureFlags change.
     *
     * Use this when you need reactive updates for non-composable code.
     *
     * @param featureFlag The feature flag to observe.
     * @return Flow of true if the flag is enabled.
     */
    fun isFeatureEnabledFlow(featureFlag: IFeatureFlag): Flow<Boolean> {
        val defaultValue = false
        notifyFlagEvaluated(featureFlag, defaultValue.toString())
        return daoFlow.map { ff ->
            ff.getCurrentValueFor(
                featureFlag,
                debugHelper,
                defaultValue,
            )
        }.distinctUntilChanged()
    }

    /**
     * Returns a State indicating whether the given feature flag is currently enabled.
     * Used for Compose UI bindings.
     *
     * @param flag The feature flag to observe.
     * @return Compose State of true if the flag is enabled.
     */
    @Composable
    fun isFeatureEnabledState(flag: IFeatureFlag): State<Boolean> {
        // The initial state is the flag's current value, taken before the flow emits.
        return isFeatureEnabledFlow(flag).collectAsState(isFeatureEnabled(flag))
    }

    /**
     * Reports the first evaluation of a LaunchDarkly flag; the flag key is remembered in
     * preferences and forgotten again if reporting fails.
     */
    fun notifyFlagEvaluated(featureFlag: IFlag, default: String) {
        scope.launch {
            // Each LaunchDarkly key is reported at most once while its preference entry exists.
            // Flags that aren't LaunchDarkly flags are never reported.
            // The key is checked and marked together before the request, so other evaluations skip
            // it while the request is pending.
            val alreadyMarked = synchronized(this@FeatureFlagsRepo) {
                if (sharedPreferences.contains(featureFlag.key) || !featureFlag.isLDFlag) {
                    true
                } else {
                    sharedPreferences.edit { putBoolean(featureFlag.key, true) }
                    false
                }
            }
            if (alreadyMarked) {
                return@launch
            }
            val registry = if (featureFlag.context == FlagContext.REGISTRY) {
                // A registry id is sent only for REGISTRY-context flags. It is null when
                // getRegistry2 returns no registry.
                registryRepo.getRegistry2()?.id
            } else {
                null
            }
            featureFlagsService.notifyFlagEvaluated(
                featureFlag.key,
                default,
                registry
            ).onFailure {
                Timber.e("Failed to notify flag evaluated ${featureFlag.key}: $it")
                // Forgetting the key lets the next evaluation try to report it again.
                sharedPreferences.edit {
                    remove(featureFlag.key)
                }
            }
        }
    }

    fun updateFlagDevValue(key: String, value: Any?) {
        scope.launch {
            // Unmatched keys leave the lists unchanged, but the state is still written back.
            var currentFlags = featureFlagsStateFlow.value.copy()

            // A Boolean or String value replaces the matching entry's value only in its own list.
            // Other value types change nothing.
            when (value) {
                is Boolean -> {
                    currentFlags = currentFlags.copy(
                        booleanFlags = currentFlags.booleanFlags.map { cnd ->
                            if (cnd.flag?.key == key) cnd.copy(devValue = value) else cnd
                        }
                    )
                }

                is String -> {
                    currentFlags = currentFlags.copy(
                        stringFlags = currentFlags.stringFlags.map { cnd ->
                            if (cnd.flag?.key == key) cnd.copy(devValue = value) else cnd
                        }
                    )
                }

                // Null clears the value for the key in both lists, since the value type alone
                // doesn't say which list holds the key.
                null -> {
                    // remove dev value
                    currentFlags = currentFlags.copy(
                        booleanFlags = currentFlags.booleanFlags.map { cnd ->
                            if (cnd.flag?.key == key) cnd.copy(devValue = null) else cnd
                        },
                        stringFlags = currentFlags.stringFlags.map { cnd ->
                            if (cnd.flag?.key == key) cnd.copy(devValue = null) else cnd
                        }
                    )
                }
            }

            featureFlagsDao.upsert(currentFlags)
        }
    }

    fun resetAllExperimentDevValues() {
        scope.launch {
            // Only string-flag values are cleared. Boolean flags are left as they are.
            val currentFlags = featureFlagsStateFlow.value.copy()
            featureFlagsDao.upsert(
                currentFlags.copy(
                    stringFlags = currentFlags.stringFlags.map { cnd -> cnd.copy(devValue = null) }
                )
            )
        }
    }

    fun resetAllFeatureFlagDevValues() {
        scope.launch {
            // Only boolean-flag values are cleared. String flags are left as they are.
            val currentFlags = featureFlagsStateFlow.value.copy()
            featureFlagsDao.upsert(
                currentFlags.copy(
                    booleanFlags = currentFlags.booleanFlags.map { cnd -> cnd.copy(devValue = null) }
                )
            )
        }
    }
}
