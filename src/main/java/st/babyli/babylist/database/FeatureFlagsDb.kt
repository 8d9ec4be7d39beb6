/*
 * Declares the Room database that holds feature flags and exposes its DAO.
 */
package st.babyli.babylist.database

import androidx.room.RoomDatabase

internal abstract class FeatureFlagsDb : RoomDatabase() {
    public abstract fun featureFlagsDao(): FeatureFlagsDao
}
