// Stand-in for the host (Minecraft server with Forge): the start. Loads the mod as Forge does and turns typed
// player actions into the events the game posts.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import com.example.examplemod.UniversalSkillsMod;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike a running server, the world has one level and one player, and time passes only when a
 * tick command asks for it.
 */
public class ConsoleServer {
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    private final PrintStream out;

    ConsoleServer(PrintStream out) { this.out = out; }

    public static void main(String[] args) throws IOException {
        new UniversalSkillsMod();
        ConsoleServer server = new ConsoleServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) server.command(line.trim());
        }
    }

    /** Runs one command, then prints what the player was shown (colour codes left to the client). */
    void command(String line) {
        try {
            run(line.split("\\s+"), line);
        } catch (NumberFormatException e) {
            out.println("error: expected a number in: " + line);
        } catch (ArrayIndexOutOfBoundsException e) {
            out.println("error: missing argument in: " + line);
        } catch (RuntimeException e) {
            out.println("error: " + e.getMessage());
        }
        player.shown.forEach(shown -> out.println(shown.replaceAll("§.", "")));
        player.shown.clear();
    }

    private void run(String[] args, String line) {
        switch (args[0]) {
            case "place" -> level.blocks.put(pos(args), new BlockState(ForgeRegistries.BLOCKS.get(args[4]),
                    args.length > 5 ? Integer.parseInt(args[5]) : 0));
            case "break" -> player.breakBlock(pos(args));
            case "move" -> {
                player.x = Double.parseDouble(args[1]);
                player.y = Double.parseDouble(args[2]);
                player.z = Double.parseDouble(args[3]);
            }
            case "tick" -> {
                for (int i = args.length > 1 ? Integer.parseInt(args[1]) : 1; i > 0; i--) player.tick();
            }
            case "sprint" -> player.sprinting = on(args[1]);
            case "sneak" -> player.sneaking = on(args[1]);
            case "glide" -> player.gliding = on(args[1]);
            case "hold" -> player.mainHand = new ItemStack(ForgeRegistries.ITEMS.get(args[1]));
            // Builds a fresh entity only to post its death, whereas in the game the dying entity
            // is already in the level.
            case "kill" -> MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(
                    new LivingEntity(ForgeRegistries.ENTITY_TYPES.get(args[1]), level), new DamageSource(player)));
            case "fish" -> {
                if (args.length < 2) throw new IllegalArgumentException("fish needs at least one item id");
                List<ItemStack> drops = Arrays.stream(args, 1, args.length).map(id -> new ItemStack(ForgeRegistries.ITEMS.get(id))).toList();
                if (!MinecraftForge.EVENT_BUS.post(new ItemFishedEvent(drops, player))) drops.forEach(this::give);
            }
            case "smelt" -> {
                ItemStack smelted = new ItemStack(ForgeRegistries.ITEMS.get(args[1]), Integer.parseInt(args[2]));
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemSmeltedEvent(player, smelted));
                give(smelted);
            }
            case "chat" -> {
                String text = line.substring(4).trim();
                // Prints the fixed name Player, where a real server shows the sender's own name
                // and sends the line to every player.
                if (!MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, text))) out.println("<Player> " + text);
            }
            case "data" -> out.println(player.getPersistentData());
            default -> throw new IllegalArgumentException("unknown command: " + args[0]);
        }
    }

    private static BlockPos pos(String[] args) {
        return new BlockPos(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
    }

    private static boolean on(String value) {
        if (!value.equals("on") && !value.equals("off")) throw new IllegalArgumentException("expected on or off, got " + value);
        return value.equals("on");
    }

    private void give(ItemStack stack) {
        if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
    }
}
