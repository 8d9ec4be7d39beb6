package st.babyli.babylist.model.registry

import kotlinx.coroutines.flow.scan
import st.babyli.babylist.model.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import unnamed.orZero

/**
 * A state describing changes made to a registry.
 *
 * @see RegistryInfo
 */
sealed interface RegistryChangedData {
    /** Initial state, before any registry information is available. */
    data object Inactive : RegistryChangedData

    /** State holding the first known registry information. */
    data class Initialized(val regInfo: RegistryInfo?) : RegistryChangedData

    /** State when a currently-opened registry is modified. */
    data class PropertyUpdated(
        val oldInfo: RegistryInfo,
        val newInfo: RegistryInfo
    ) : RegistryChangedData

    /** State when a different registry has been opened. */
    data class Switched(
        val oldInfo: RegistryInfo?,
        val newInfo: RegistryInfo
    ) : RegistryChangedData

    /** Informational holder for a currently opened registry. */
    data class RegistryInfo(
        val id: Int,
        val type: RegistryType = RegistryType.Baby,
        val title: String = "",
        val itemCount: Int = 0,
        val arrivalOrBirthDate: String? = null,
        val categoryIds: List<Int> = emptyList(),
        val registrySetupStepsCompleted: Int = 0,
        val helloBabyBoxStepsCompleted: Int = 0
    )
}

val RegistryChangedData.currentRegistryInfo: RegistryChangedData.RegistryInfo?
  get() =
    when(this) {
      is RegistryChangedData.Initialized -> regInfo
      is RegistryChangedData.Switched -> newInfo
      is RegistryChangedData.PropertyUpdated -> newInfo
      RegistryChangedData.Inactive -> null
    }

/** Reduces the producing [DataResult] to a more succinct [RegistryChangedData] representation */
private fun reduceRegChangedData(oldRegChangedData: RegistryChangedData, newResult: DataResult.Success<Registry>) : RegistryChangedData {
  with(newResult.value) {
    val newInfo = RegistryChangedData.RegistryInfo(id, registryType, title,
        itemCount, dueDate?.toString() ?: attributeData?.birthdate,
        categories.map {it.id}, setupProgress?.completedGoals()?.size.orZero(),
        helloBabyBoxStepsCompleted)

    return when (oldRegChangedData) {
      RegistryChangedData.Inactive -> RegistryChangedData.Initialized(newInfo)
      else -> {
        // A null current info never matches an id, so leaving Initialized(null) produces Switched
        // with a null oldInfo.
        val sameId = oldRegChangedData.currentRegistryInfo?.id == newInfo.id
        if (!sameId)
          RegistryChangedData.Switched(oldInfo = oldRegChangedData.currentRegistryInfo, newInfo = newInfo)
        else {
          val regInfo = oldRegChangedData.currentRegistryInfo
          // Equal info returns the previous state object itself, so an unchanged reload produces
          // no new change value.
          if (regInfo == null || regInfo == newInfo) oldRegChangedData
          else RegistryChangedData.PropertyUpdated(
              oldInfo = regInfo, newInfo = newInfo)
        }
      }
    }
  }
}

/** A flow that reduces a [DataResult] flow into a data change event. */
fun StateFlow<DataResult<Registry>>.toRegistryChangedFlow(): Flow<RegistryChangedData> =
    scan(RegistryChangedData.Inactive as RegistryChangedData) { data: RegistryChangedData, result: DataResult<Registry> ->
      when (result) {
        is DataResult.Failure ->
          if (data == RegistryChangedData.Inactive) RegistryChangedData.Initialized(null) else data
        // Resetting to Inactive makes the next success report Initialized again rather than
        // Switched.
        DataResult.Inactive -> RegistryChangedData.Inactive
        is DataResult.Loading -> data
        is DataResult.Success -> reduceRegChangedData(data, result)
      }
    }
