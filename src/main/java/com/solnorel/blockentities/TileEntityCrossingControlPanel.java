/*
 * Counts trains occupying a crossing from redstone sensors and powers the panel block while the
 * count is above zero. Sensors are registered as entry or exit positions. On each server tick,
 * tick forces each sensor's chunk loaded and checks whether that position receives redstone power.
 * A rising edge adds a train for an entry sensor or removes one for an exit sensor. activeSensors
 * remembers which sensors were already powered, so a signal held across many ticks counts once.
 * Every count change flows through updatePowerState, which switches the block's POWERED property
 * and notifies neighbours.
 */
package com.solnorel.blockentities;

import com.solnorel.blocks.BlockCrossingControlPanel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mtr.mappings.BlockEntityMapper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityCrossingControlPanel extends BlockEntityMapper {
    /**
     * Never negative: removeTrain stops at zero, so an exit recorded while the count is 0 is
     * dropped rather than cancelling a later entry.
     */
    private int trainCount = 0;
    private final Set<BlockPos> enterSensors = new HashSet<>();
    private final Set<BlockPos> exitSensors = new HashSet<>();
    /**
     * Sensors currently seen as powered, used to count only rising edges. This set is saved, so
     * after a load a sensor still powered is not counted again.
     */
    private final Set<BlockPos> activeSensors = new HashSet<>();

    public TileEntityCrossingControlPanel(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.CROSSING_CONTROL_PANEL.get(), pos, blockState);
    }

    /**
     * Keeps a position in one set only, so registering it again with the other direction switches
     * its role.
     */
    public void registerSensor(BlockPos pos, boolean isInbound) {
        if (isInbound) {
            enterSensors.add(pos);
            exitSensors.remove(pos);
        } else {
            exitSensors.add(pos);
            enterSensors.remove(pos);
        }
        m_6596_();
    }

    public static void tick(Level level, BlockPos pos, BlockState state, TileEntityCrossingControlPanel be) {
        // Nothing runs on the client; counting happens only in the server level.
        if (level.m_5776_()) return;

        if (level instanceof ServerLevel serverLevel) {
            boolean changed = false;

            // Entry sensors run before exit sensors. If one of each rises in the same tick with
            // the count at 0, the count goes 0 → 1 → 0. The reverse order would clamp the exit at
            // 0 and then leave the count at 1.
            for (BlockPos sensorPos : be.enterSensors) {
                ChunkPos chunkPos = new ChunkPos(sensorPos);
                // The chunk is forced on every tick so the sensor can be read even when no player
                // is nearby. The chunks are released only when the panel is removed.
                serverLevel.m_8602_(chunkPos.f_45578_, chunkPos.f_45579_, true);

                boolean isPowered = serverLevel.m_276867_(sensorPos);
                boolean wasPowered = be.activeSensors.contains(sensorPos);

                if (isPowered && !wasPowered) {
                    be.addTrain();
                    be.activeSensors.add(sensorPos);
                    changed = true;
                } else if (!isPowered && wasPowered) {
                    be.activeSensors.remove(sensorPos);
                    changed = true;
                }
            }

            for (BlockPos sensorPos : be.exitSensors) {
                ChunkPos chunkPos = new ChunkPos(sensorPos);
                serverLevel.m_8602_(chunkPos.f_45578_, chunkPos.f_45579_, true);

                boolean isPowered = serverLevel.m_276867_(sensorPos);
                boolean wasPowered = be.activeSensors.contains(sensorPos);

                if (isPowered && !wasPowered) {
                    be.removeTrain();
                    be.activeSensors.add(sensorPos);
                    changed = true;
                } else if (!isPowered && wasPowered) {
                    be.activeSensors.remove(sensorPos);
                    changed = true;
                }
            }

            // Marks the entity changed only when activeSensors changed, since count changes
            // already mark it through updatePowerState.
            if (changed) {
                be.m_6596_();
            }
        }
    }

    public void addTrain() {
        trainCount++;
        updatePowerState();
    }

    public void removeTrain() {
        // For example, a count of 1 becomes 0 and the block turns unpowered. At 0 it stays 0, and
        // the power state is still rechecked.
        if (trainCount > 0) trainCount--;
        updatePowerState();
    }

    /**
     * Clearing activeSensors means a sensor still powered at reset counts again on the next tick
     * as a new rising edge.
     */
    public void resetCount() {
        trainCount = 0;
        activeSensors.clear();
        updatePowerState();
    }

    private void updatePowerState() {
        boolean shouldBePowered = trainCount > 0;
        BlockState state = this.m_58900_();
        // The block is set only when POWERED must actually flip, and neighbours at this position
        // are then notified of the new state. Without a level, only the changed mark is kept.
        if (state.m_61143_(BlockCrossingControlPanel.POWERED) != shouldBePowered) {
            Level l = this.f_58857_;
            if (l != null) {
                l.m_7731_(this.f_58858_, state.m_61124_(BlockCrossingControlPanel.POWERED, shouldBePowered), 3);
                l.m_46672_(this.f_58858_, state.m_60734_());
            }
        }
        this.m_6596_();
    }

    @Override
    public void readCompoundTag(CompoundTag nbt) {
        super.readCompoundTag(nbt);
        // A missing TrainCount reads as 0, and each sensor list is read only when its key is
        // present.
        this.trainCount = nbt.m_128451_("TrainCount");
        if (nbt.m_128441_("EnterSensors")) {
            ListTag list = nbt.m_128437_("EnterSensors", 10);
            for (int i = 0; i < list.size(); i++) this.enterSensors.add(NbtUtils.m_129239_(list.m_128728_(i)));
        }
        if (nbt.m_128441_("ExitSensors")) {
            ListTag list = nbt.m_128437_("ExitSensors", 10);
            for (int i = 0; i < list.size(); i++) this.exitSensors.add(NbtUtils.m_129239_(list.m_128728_(i)));
        }
        if (nbt.m_128441_("ActiveSensors")) {
            ListTag list = nbt.m_128437_("ActiveSensors", 10);
            for (int i = 0; i < list.size(); i++) this.activeSensors.add(NbtUtils.m_129239_(list.m_128728_(i)));
        }
    }

    @Override
    public void writeCompoundTag(CompoundTag nbt) {
        super.writeCompoundTag(nbt);
        nbt.m_128405_("TrainCount", this.trainCount);
        
        ListTag enterList = new ListTag();
        for (BlockPos p : enterSensors) enterList.add(NbtUtils.m_129224_(p));
        nbt.m_128365_("EnterSensors", enterList);

        ListTag exitList = new ListTag();
        for (BlockPos p : exitSensors) exitList.add(NbtUtils.m_129224_(p));
        nbt.m_128365_("ExitSensors", exitList);

        ListTag activeList = new ListTag();
        for (BlockPos p : activeSensors) activeList.add(NbtUtils.m_129224_(p));
        nbt.m_128365_("ActiveSensors", activeList);
    }

    /**
     * The sensors' chunks are forced only for this panel's ticks, so they are released with it.
     */
    @Override
    public void m_7651_() {
        super.m_7651_();
        if (this.f_58857_ instanceof ServerLevel serverLevel) {
            // Both directions are released. registerSensor keeps each position in one set, so a
            // chunk is not unforced twice for the same sensor.
            for (Set<BlockPos> sensors : List.of(enterSensors, exitSensors)) {
                for (BlockPos sensorPos : sensors) {
                    ChunkPos chunkPos = new ChunkPos(sensorPos);
                    serverLevel.m_8602_(chunkPos.f_45578_, chunkPos.f_45579_, false);
                }
            }
        }
    }

    /**
     * The count changes only through addTrain, removeTrain, resetCount or a load from a tag.
     */
    public int getTrainCount() { return trainCount; }
}
