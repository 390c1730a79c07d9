/*
 * Defines five sound ids in the addon namespace and a RegistryObject for each that builds its
 * SoundEvent from that id. register resolves every holder with get and hands it to the
 * RegistriesWrapper under a path string. GuidanceSound reads the same holders, so their suppliers
 * run both from that enum and from register.
 */
package com.solnorel.data;

import com.solnorel.Main;
import com.solnorel.RegistriesWrapper;

import mtr.RegistryObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {
	public static final ResourceLocation PING_PONG_ID = new ResourceLocation("mtr-east-japan-railway-addon", "ping_pong");
    /**
     * The path here is electric_bird while the field is ELECTRONIC_BIRD. register passes that same
     * electric_bird string, so change both together.
     */
    public static final ResourceLocation ELECTRONIC_BIRD_ID = new ResourceLocation("mtr-east-japan-railway-addon", "electric_bird");
    public static final ResourceLocation INFO_MAP_ID = new ResourceLocation("mtr-east-japan-railway-addon", "info_map");
    public static final ResourceLocation RESTROOM_ID = new ResourceLocation("mtr-east-japan-railway-addon", "restroom");
    public static final ResourceLocation CROSSING_ALARM_ID = new ResourceLocation("mtr-east-japan-railway-addon", "crossing_alarm");

    public static final RegistryObject<SoundEvent> PING_PONG = new RegistryObject<>(() -> SoundEvent.m_262824_(PING_PONG_ID));
    public static final RegistryObject<SoundEvent> ELECTRONIC_BIRD = new RegistryObject<>(() -> SoundEvent.m_262824_(ELECTRONIC_BIRD_ID));
    public static final RegistryObject<SoundEvent> INFO_MAP = new RegistryObject<>(() -> SoundEvent.m_262824_(INFO_MAP_ID));
    public static final RegistryObject<SoundEvent> RESTROOM = new RegistryObject<>(() -> SoundEvent.m_262824_(RESTROOM_ID));
    public static final RegistryObject<SoundEvent> CROSSING_ALARM = new RegistryObject<>(() -> SoundEvent.m_262824_(CROSSING_ALARM_ID));

	/**
	 * Each name passed below equals the path of the matching id above. Renaming one side alone
	 * would register a sound under a name that differs from the id its SoundEvent was built with.
	 */
	public static void register(RegistriesWrapper r) {
		Main.LOGGER.info("Registering Sounds for mtr-east-japan-railway-addon");
        r.registerSoundEvent("ping_pong", PING_PONG.get());
        r.registerSoundEvent("electric_bird", ELECTRONIC_BIRD.get());
        r.registerSoundEvent("info_map", INFO_MAP.get());
        r.registerSoundEvent("restroom", RESTROOM.get());
        r.registerSoundEvent("crossing_alarm", CROSSING_ALARM.get());
	}
}
