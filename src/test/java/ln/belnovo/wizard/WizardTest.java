package ln.belnovo.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lucanet.base.collection.list.WList;

import java.util.ArrayList;
import java.util.List;

import ln.base_binding.bool.I_ObservableBoolean;
import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.ObservableNotNull;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.control.UIHyperlink;
import ln.ui_node.pane.UIStackPane;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.Visual;
import ln.belnovo.control.Label;

import org.junit.jupiter.api.Test;

/** J6: the wizard walks its spells forward (commit) and back (abort), passes over skipped spells and hands over the config. */
class WizardTest {

  /**
   * customer starts empty and is set only by the customer spell's commit.
   */
  static final class Order implements Config {
    String customer = "";

    @Override
    public void onAbort() {
    }
  }

  /** A spell that logs what the wizard does with it; its forward button is enabled while {@code ready} is true. */
  static class LoggingSpell extends AbstractSpell<Order> {
    final String title;
    final Label content;
    final List<String> log;
    /**
     * Starts true, so the forward button is enabled unless a test clears it.
     */
    final W_ObservableBoolean ready = W_ObservableBoolean.of(true);

    LoggingSpell(String title, List<String> log) {
      this.title = title;
      this.content = new Label(Identifier.valueOf(title), UIText.DE(title));
      this.log = log;
    }

    @Override
    protected R_ObservableBoolean onEnter() {
      log.add("enter " + title);
      return ready;
    }

    @Override
    protected void onAbort() {
      log.add("abort " + title);
    }

    /**
     * Commit always succeeds, so forward never stops at a commit.
     */
    @Override
    protected boolean onCommit() {
      log.add("commit " + title);
      return true;
    }

    @Override
    public UIText getTitle() {
      return UIText.DE(title);
    }

    @Override
    public Visual getContent() {
      return content;
    }
  }

  @Test
  void spellsForwardBackSkippedAndConfigConsumed() {
    List<String> log = new ArrayList<>();
    List<Order> consumed = new ArrayList<>();
    LoggingSpell customer = customer("Kunde", log);
    LoggingSpell delivery = skipped("Lieferung", log);
    // The forward text of the last spell becomes "Fertig", so its button is found by that text.
    LoggingSpell summary = new LoggingSpell("Übersicht", log) {
      @Override
      public ObservableNotNull<UIText> getForwardText() {
        return new SimpleNotNull<>(UIText.DE("Fertig"));
      }
    };
    // While customer is not ready, "Weiter" must leave it shown (checked below).
    customer.ready.set(false);
    Wizard<Order> wizard = new Wizard<>(Identifier.valueOf("order"), WList.of(customer, delivery, summary), Order::new, consumed::add);
    UIFrame frame = TestFrames.show(wizard);
    assertShows(frame, customer);

    TestNodes.button(frame, "Weiter").fire();
    assertShows(frame, customer);
    customer.ready.set(true);
    // delivery is skipped, so forward goes straight to summary and delivery is never entered.
    TestNodes.button(frame, "Weiter").fire();
    assertShows(frame, summary);

    // Back aborts summary and re-enters customer without aborting it.
    TestNodes.button(frame, "Zurück").fire();
    assertShows(frame, customer);
    TestNodes.button(frame, "Weiter").fire();
    // Finishing commits summary, hands the config to the consumer and starts over at the first
    // spell.
    TestNodes.button(frame, "Fertig").fire();

    assertEquals(List.of("enter Kunde", "commit Kunde", "enter Übersicht", "abort Übersicht", "enter Kunde", "commit Kunde",
        "enter Übersicht", "commit Übersicht", "enter Kunde"), log);
    assertEquals(1, consumed.size());
    assertEquals("Anna", consumed.get(0).customer);
    assertShows(frame, customer);
    // The restart uses a new config, not the one handed over.
    assertNotSame(consumed.get(0), wizard.getConfigProperty().get());
    assertFalse(log.contains("enter Lieferung"));
  }

  @Test
  void noBackFromFirstBreadcrumbOverSkippedAndSkippedEnds() {
    List<String> log = new ArrayList<>();
    List<Order> consumed = new ArrayList<>();
    LoggingSpell eins = new LoggingSpell("Eins", log);
    LoggingSpell drei = new LoggingSpell("Drei", log);
    LoggingSpell vier = new LoggingSpell("Vier", log);
    UIFrame frame = TestFrames.show(new Wizard<>(Identifier.valueOf("skips"),
        WList.of(eins, skipped("Zwei", log), drei, vier, skipped("Fünf", log)), Order::new, consumed::add));
    // Back is hidden on the first spell.
    assertFalse(TestNodes.button(frame, "Zurück").propVisible().isTrue());

    TestNodes.button(frame, "Weiter").fire();
    // Zwei is skipped, so two forwards lead from Eins over Drei to Vier.
    TestNodes.button(frame, "Weiter").fire();
    assertShows(frame, vier);
    // The breadcrumb link titled "Eins" jumps back to the first spell.
    TestNodes.first(frame.propRoot().get(), UIHyperlink.class, h -> "Eins".equals(TestNodes.text(h.propText().get(), frame))).fire();
    assertShows(frame, eins);

    TestNodes.button(frame, "Weiter").fire();
    TestNodes.button(frame, "Weiter").fire();
    // The third forward, from Vier, finishes because the trailing Fünf is skipped: one config is
    // consumed and the wizard restarts at Eins.
    TestNodes.button(frame, "Weiter").fire();
    assertEquals(1, consumed.size());
    assertShows(frame, eins);

    LoggingSpell first = skipped("Erste", log);
    // This wizard has no config consumer.
    UIFrame second = TestFrames.show(new Wizard<>(Identifier.valueOf("skippedFirst"), WList.of(first, new LoggingSpell("Zweite", log)), Order::new));
    TestNodes.button(second, "Weiter").fire();
    assertTrue(TestNodes.button(second, "Zurück").propVisible().isTrue());
    // Back from the second spell returns to the skipped first one.
    TestNodes.button(second, "Zurück").fire();
    assertShows(second, first);
  }

  @Test
  void singleSpellRunsAgain() {
    List<String> log = new ArrayList<>();
    List<Order> consumed = new ArrayList<>();
    LoggingSpell solo = customer("Solo", log);
    UIFrame frame = TestFrames.show(new Wizard<>(Identifier.valueOf("solo"), WList.of(solo), Order::new, consumed::add));
    // With one spell every forward commits and finishes, so two forwards yield two configs and a
    // third entry.
    TestNodes.button(frame, "Weiter").fire();
    TestNodes.button(frame, "Weiter").fire();

    assertEquals(List.of("enter Solo", "commit Solo", "enter Solo", "commit Solo", "enter Solo"), log);
    assertEquals(2, consumed.size());
    // Each run gets its own config.
    assertNotSame(consumed.get(0), consumed.get(1));
  }

  /** A spell whose commit writes the customer into the wizard's config. */
  private static LoggingSpell customer(String title, List<String> log) {
    return new LoggingSpell(title, log) {
      @Override
      protected boolean onCommit() {
        getConfig().customer = "Anna";
        return super.onCommit();
      }
    };
  }

  private static LoggingSpell skipped(String title, List<String> log) {
    return new LoggingSpell(title, log) {
      @Override
      public R_ObservableBoolean isSkipped() {
        return I_ObservableBoolean.TRUE;
      }
    };
  }

  private static void assertShows(UIFrame frame, LoggingSpell spell) {
    // The wizard's content stack pane must hold exactly one child, the content of the shown spell.
    UIStackPane content = TestNodes.first(frame.propRoot().get(), UIStackPane.class,
        p -> p.getIdentifier().equals(Identifier.valueOf("WizardContent")));
    List<UINode> shown = TestNodes.list(content.children());
    assertEquals(1, shown.size());
    assertSame(spell.content, shown.get(0).getOwner());
  }
}
