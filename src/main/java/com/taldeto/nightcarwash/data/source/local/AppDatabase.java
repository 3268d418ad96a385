package com.taldeto.nightcarwash.data.source.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import com.taldeto.nightcarwash.data.source.local.dao.CarDao;
import com.taldeto.nightcarwash.data.source.local.dao.OrderDao;
import com.taldeto.nightcarwash.data.source.local.dao.PromotionDao;
import com.taldeto.nightcarwash.data.source.local.dao.ServiceDao;
import com.taldeto.nightcarwash.data.source.local.dao.WasherDao;
import com.taldeto.nightcarwash.data.source.local.entity.OrderEntity;
import com.taldeto.nightcarwash.data.source.local.entity.PromotionEntity;
import com.taldeto.nightcarwash.data.source.local.entity.ServiceEntity;
import com.taldeto.nightcarwash.data.source.local.entity.WasherEntity;

/**
 * The app's Room database. It is Java so that javac's annotation processing runs Room's compiler
 * over it; the entities, DAOs and converters it names are Kotlin.
 */
@Database(
        entities = {OrderEntity.class, PromotionEntity.class, ServiceEntity.class, WasherEntity.class},
        version = 1,
        exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {
    // Room generates each DAO accessor in a subclass. With version 1 and no exported schema,
    // changing an entity needs the version raised, or an existing database fails Room's schema
    // check.
    public abstract CarDao carDao();

    public abstract OrderDao orderDao();

    public abstract PromotionDao promotionDao();

    public abstract ServiceDao serviceDao();

    public abstract WasherDao washerDao();
}
