package ln.belnovo.wizard;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.notnull.ObservableNotNull;
import ln.base_data.i18n.UIText;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

public interface Spell<T extends Config> {
    /**
     * @return ob zu diesem Spell zurückgesprungen werden kann und ob der momentane Spell überhaupt beendet werden darf!
     */
    @NotNull R_ObservableBoolean isReversible();

    /**
     * @return ob dieser Spell übersprungen werden soll.
     */
    @NotNull R_ObservableBoolean isSkipped();

    /**
     * @return den Titel des Spells
     */
    @NotNull UIText getTitle();

    /**
     * Diese Methode wird beliebig oft abgerufen und darf nicht jedesmal mit "new" ein neues Panel erzeugen!
     * @return den Node auf dem eigentlichen Spell. Darf davor NICHT in eine Szene eingehängt woden sein.
     */
    @NotNull Visual getContent();

    /**
     * @return Inhalt des Vorwärts-Buttons.
     */
    @NotNull ObservableNotNull<UIText> getForwardText();

    /**
     * @return Inhalt des Rückwärts-Buttons.
     */
    @NotNull ObservableNotNull<UIText> getBackwardsText();

    /**
     * Wird aufgerufen, wenn man vom Wizard in diesen Spell wechselt.
     * @return - Als Observer wenn der Spell verlassen werden darf und damit das "vorwärts"-Ereignis
     */
    @NotNull R_ObservableBoolean enter(@NotNull Wizard<T> wizard);

    /**
     * Wird aufgerufen, wenn der ganze Wizard abgebrochen wurde.
     */
    void abort();

    /**
     * ruft die eigene Commit-Methode auf
     * @return ob der Spell commited wurde
     */
    boolean commit();
}
