/*
 * Lets a player retune a guidance bell block entity from the client. The receiver reads a
 * position, a sound name and a seconds value. On the server thread it checks edit permission, then
 * writes the sound type and the interval in ticks into the bell. It then marks the bell changed
 * and sends a block update.
 */
package com.solnorel.packet;

import com.solnorel.blockentities.TileEntityGuidanceBell;
import com.solnorel.data.GuidanceSound;
import com.solnorel.network.ModPackets;

import dev.architectury.networking.NetworkManager;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PacketHandler {
    public static final ResourceLocation PACKET_UPDATE_BELL = new ResourceLocation("mtr-east-japan-railway-addon", "update_guidance_bell");

    public static void registerServer() {
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, PACKET_UPDATE_BELL, PacketHandler::receiveUpdateBell);
    }

    /**
     * The three reads must stay in the order position, sound name, seconds, matching the layout
     * the packet is written with, and they run before queue, outside the deferred task.
     */
    private static void receiveUpdateBell(FriendlyByteBuf buffer, NetworkManager.PacketContext context) {
        BlockPos pos = buffer.m_130135_();
        String soundName = buffer.m_130277_();
        int seconds = buffer.readInt();

        // 送信元のプレイヤーを取得
        ServerPlayer player = (ServerPlayer) context.getPlayer();
        // A packet with no player attached is dropped before any block is looked up.
        if (player == null) return;

        // The permission check and all world access run inside the queued task, not directly in
        // the receiver.
        context.queue(() -> {
            ServerLevel world = (ServerLevel) player.m_9236_();
            if (!ModPackets.canEdit(player, pos)) return;

            BlockEntity be = world.m_7702_(pos);
            if (be instanceof TileEntityGuidanceBell bell) {
                try {
                    // A name matching no GuidanceSound constant falls back to PING_PONG instead of
                    // failing; the interval then gets seconds times 20, so 10 seconds becomes 200.
                    bell.soundType = GuidanceSound.valueOf(soundName);
                } catch (IllegalArgumentException e) {
                    bell.soundType = GuidanceSound.PING_PONG;
                }

                // 秒をtickに変換（1秒 = 20tick）
                bell.interval = seconds * 20;

                // サーバー側のデータを保存
                bell.m_6596_();

                // クライアントに同期
                BlockState state = world.m_8055_(pos);
                // Passing the same state as old and new leaves the block unchanged and only
                // triggers the update.
                world.m_7260_(pos, state, state, 3);
            }
        });
    }
}
