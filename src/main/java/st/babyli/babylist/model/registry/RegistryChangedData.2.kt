package st.babyli.babylist.model.registry

import st.babyli.babylist.model.DataResult
import unnamed.CollectableFlow
import unnamed.ScanFlow
import unnamed.ValueStream
import unnamed.asCollectableFlow
import unnamed.orZero

/** Encapsulates metadata about a registry change. */
sealed class RegistryChangedData {
  /** May represent either the initial load of a registry, or switching out of no registries. */
  data class Initialized(val regInfo: RegistryInfo?) : RegistryChangedData()
  /**
   * oldInfo is null when the previous state held no registry, such as after a failed first load.
   */
  data class Switched(val oldInfo: RegistryInfo?, val newInfo: RegistryInfo) : RegistryChangedData()
  data class PropertyUpdated(val oldInfo: RegistryInfo, val newInfo: RegistryInfo) : RegistryChangedData()
  object Inactive : RegistryChangedData()

  data class RegistryInfo(
      val id : Int,
      val registryType: RegistryType,
      val title: String?,
      val divisionCount: Int,
      val datetimeTag: String?,
      val categoryIdTags: List<Int>,
      val completedGoalsSize: Int,
      val helloBabyBoxStepsCompleted: Int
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
fun ValueStream<DataResult<Registry>>.toRegistryChangedFlow(): CollectableFlow<RegistryChangedData> = asCollectableFlow(
    ScanFlow(RegistryChangedData.Inactive, this) { data: RegistryChangedData, result: DataResult<Registry> ->
      when (result) {
        is DataResult.Failure ->
          if (data == RegistryChangedData.Inactive) RegistryChangedData.Initialized(null) else data
        // Resetting to Inactive makes the next success report Initialized again rather than
        // Switched.
        DataResult.Inactive -> RegistryChangedData.Inactive
        is DataResult.Loading -> data
        is DataResult.Success -> reduceRegChangedData(data, result)
      }
    })
