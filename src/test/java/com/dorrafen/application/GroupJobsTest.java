/*
 * Exercises the group use cases against the database that UseCaseTest prepares: labels that
 * collect contacts, the lists grouped by contact or category, history, and each group's expand and
 * history-visible flags. Each test stores contacts, categories and tasks through the base class's
 * helpers, then runs a use case and reads the outcome back through another use case or straight
 * from a DAO. For the grouped lists, the tests take the first Result.Success from invoke and
 * flatten it with names into "name:count" strings for comparison.
 */
package com.dorrafen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.domain.core.Result;
import app.model.Label;
import app.task.dto.CategoryDTO;
import app.task.dto.ContactDTO;
import app.task.dto.ContactItem;
import app.task.dto.LabelDTO;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;

/** The jobs on groups: contacts on labels, grouped lists, history, expand. */
public class GroupJobsTest extends UseCaseTest {

    /**
     * The uid fills both of the first two fields, and only the name and the history-visible flag
     * vary. Tests pass 0 when adding a category and then look the stored uid up by name.
     */
    private CategoryDTO category(long uid, String name, int historyVisible) {
        return new CategoryDTO(uid, uid, name, 0, 0, 0, 0, historyVisible, 1);
    }

    /**
     * Reads the label back from the DAO, so assertions see what the use case stored rather than
     * the LabelDTO that was passed in.
     */
    private Label label(String name) throws Exception {
        return io(() -> db.labelDao().getByName(name));
    }

    @Test
    public void putContactsOnALabel() throws Exception {
        contact(42, "Ann");
        contact(43, "Bob");
        run(app.addEditLabel(), new LabelDTO(0, "Work", 0, 0, 0));
        long work = label("Work").getUid();
        // The use case takes the label uid paired with the contact ids and returns true here;
        // afterwards both contacts carry the label.
        assertTrue(run(app.addContactsToLabel(), new Pair<>(work, Arrays.asList(42L, 43L))));
        assertEquals(work, run(app.getContactDetails(), 43L).getLabelId());
        // Assigning contacts also raises the label's recently-used value above zero.
        assertTrue(label("Work").getRecentlyUsed() > 0);
        // the label's page shows only its contacts' groups
        save(run(app.getContactDetails(), 43L), task(0, 43, null, "Call", null), null);
        // This task's group is not on the label, so the expected list below holds only Bob's
        // group.
        save(run(app.getContactDetails(), ME), task(0, ME, null, "Mine", null), null);
        // Here invoke takes the label uid; "Bob:1" means one group, Bob, holding one task (Call).
        assertEquals(Arrays.asList("Bob:1"), names(first(app.getItemsGroupedWithTasks().invoke(work), r -> r instanceof Result.Success)));
    }

    /**
     * Yields one "name:count" string per ContactItem, in list order. A result that is not a
     * Success makes the cast fail, so callers filter for Success first.
     */
    private static List<String> names(Result result) {
        List<String> names = new ArrayList<>();
        for (Object group : (List<?>) ((Result.Success<?>) result).getData()) {
            names.add(((ContactItem) group).getCategorized().getName() + ":" + ((ContactItem) group).getTasks().size());
        }
        return names;
    }

    @Test
    public void groupedListsAndHistory() throws Exception {
        contact(42, "Ann");
        run(app.addEditCategory(), category(0, "Home", 0));
        long home = io(() -> db.categoryDao().getByName("Home").getUid());
        save(run(app.getContactDetails(), 42L), task(0, 42, null, "Call", null), null);
        save(run(app.getContactDetails(), 42L), task(0, 42, null, "Write", null), null);
        save(run(app.getCategoryDetails(), home), task(0, ME, home, "Paint", null), null);
        // Only Write gets a completion time; Call and Paint stay open.
        run(app.setTaskCompleted(), new Pair<>(stored("Write").getTask().getUid(), 9L));

        // invoke(1) lists both groups with all their tasks, the completed one included: Ann:2
        // (Call and Write) and Home:1 (Paint).
        Result open = first(app.getItemsGroupedWithTasks().invoke(1), r -> r instanceof Result.Success);
        assertEquals(Arrays.asList("Ann:2", "Home:1"), names(open));
        // History keeps only completed tasks: Ann with Write alone, and no Home because Paint is
        // still open.
        Result history = first(app.getHistoryItems().invoke(), r -> r instanceof Result.Success);
        assertEquals(Arrays.asList("Ann:1"), names(history));
    }

    @Test
    public void expandAndCollapseGroups() throws Exception {
        contact(42, "Ann");
        run(app.addEditCategory(), category(0, "Home", 0));
        long home = io(() -> db.categoryDao().getByName("Home").getUid());
        ContactDTO ann = run(app.getContactDetails(), 42L);
        // updateExpandStatus is given a new ContactDTO built on the stored uid, and the stored
        // contact reads expanded 1 afterwards.
        assertTrue(run(app.updateExpandStatus(), new ContactDTO(ann.getUid(), 42, "Ann", 1, 0, 0, 1, 0, 0, 1, 1, null, null, null, null)));
        assertEquals(1, run(app.getContactDetails(), 42L).getExpanded());
        // The expand-all switch with 0 resets the flag that was just stored for Ann.
        run(app.setCollapseOrExpandAll(), 0);
        assertEquals(0, run(app.getContactDetails(), 42L).getExpanded());

        // showing a category's history stores the flag and keeps the category
        ContactItem group = run(app.refreshContactGroupedDetails(), category(home, "Home", 1));
        // The returned group still wraps the same category, and the stored row now has history
        // visible set to 1.
        assertEquals("Home", group.getCategorized().getName());
        assertEquals(1, run(app.getCategoryDetails(), home).getHistoryVisible());
    }
}
