/*
 * Builds the seat entity type holder and hands it to the RegistriesWrapper under seat_entity.
 */
package com.solnorel.entity;

import com.solnorel.Main;
import com.solnorel.RegistriesWrapper;

import mtr.RegistryObject;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ModEntities {
    /**
     * Stays null until register runs. SeatEntity's position constructor calls get on it, so that
     * constructor is usable only after register.
     */
    public static RegistryObject<EntityType<SeatEntity>> SEAT_ENTITY;

    public static void register(RegistriesWrapper r) {
        Main.LOGGER.info("Registering Entities for mtr-east-japan-railway-addon");
        SEAT_ENTITY = new RegistryObject<>(() ->
                EntityType.Builder.<SeatEntity>m_20704_(SeatEntity::new, MobCategory.MISC)
                        .m_20699_(0.1F, 0.1F)
                        .m_20716_()
                        .m_20712_("seat_entity")
        );
        r.registerEntityType("seat_entity", SEAT_ENTITY);
    }
}
