package st.babyli.babylist.database

import unnamed.RoomDatabaseBase

/**
 * Abstract so that FeatureFlagsDb_Impl can supply the schema and DAO code.
 */
internal abstract class FeatureFlagsDb : RoomDatabaseBase() {
    public abstract fun featureFlagsDao(): FeatureFlagsDao
}
