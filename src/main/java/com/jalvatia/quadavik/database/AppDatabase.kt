/*
 * Room database over four entity tables that hands out one shared instance and a DAO for each
 * table. The schema is version 5; when the version changes and no migration is given,
 * fallbackToDestructiveMigration drops and recreates the tables, so all stored data is lost.
 */
package com.jalvatia.quadavik.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.addons.db.AchievementDao
import app.addons.db.AddonDao
import app.addons.db.PictureDao
import app.addons.db.ProductDao
import entity.AchievementEntity
import entity.AddonEntity
import entity.PictureEntity
import entity.Product

@Database(
		entities   = [
			AchievementEntity::class,
			AddonEntity::class,
			PictureEntity::class,
			Product::class
		],
		version    = 5,
		exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

	companion object {

		/**
		 * Volatile so a thread skipping the lock on the first null check still sees an instance
		 * written by another thread.
		 */
		@Volatile
		private var instance: AppDatabase? = null

		private const val DATABASE_NAME = "l12_db"

		/**
		 * Reuses the cached instance, built once under a lock. Uses the application context so no
		 * activity is retained.
		 */
		fun getDatabase( context: Context ) =
			instance ?: synchronized( this ) { instance ?: Room.databaseBuilder( context.applicationContext, AppDatabase::class.java, DATABASE_NAME )
				.fallbackToDestructiveMigration()
				.build().also { instance = it } }

	}

	abstract fun addonDao(): AddonDao

	abstract fun achievementDao(): AchievementDao

	abstract fun pictureDao(): PictureDao

	abstract fun productDao(): ProductDao
}
