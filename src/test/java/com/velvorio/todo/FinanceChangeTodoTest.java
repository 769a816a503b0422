/*
 * Builds a 租金 flow of 1500, snapshots it, edits its money and remark, and stores a type 19 to-do
 * carrying both snapshots. The to-do is then opened from the centre, and each side's fields and
 * colours are checked.
 */
package com.velvorio.todo;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.DbActivity;
import com.velvorio.module_zz.business.landlord.daiban_list.daiban_detail.ChangeOrderDetailActivity;

import org.junit.Test;

import stubs.server.Store;

/**
 * An agent's edit of a finance flow leaves the boss a 财务改单 to-do; its button opens
 * ChangeOrderDetailActivity, the flow before and after the edit side by side, the changes marked.
 */
public class FinanceChangeTodoTest extends TodoTestSupport {

    @Test
    public void aFinanceChangeTodoShowsTheFlowBeforeAndAfterTheEdit() {
        // The flow as it stood, and as the agent's edit (U.editFinanceNew) left it.
        JsonObject flow = flow("租金", "1500");
        // The copy is taken before the edits, so before keeps 1500 and no remark; without it both
        // sides would show the edited flow.
        JsonObject before = flow.deepCopy();
        flow.addProperty("money", "1200");
        flow.addProperty("remark", "少收300");
        JsonObject todo = news(19, "财务改单", "王五修改了2024-05-01的租金流水，金额1500元改为1200元", Store.s(flow, "id"));
        todo.add("before", before);
        todo.add("after", flow.deepCopy());

        DbActivity db = openTodoCentre();
        ChangeOrderDetailActivity change = open(handleOnlyTodo(db, "财务改单"));
        waitUntil(() -> change.findViewById(R.id.orderInfo19).isShown());
        assertEquals("1500元", text(change, R.id.before_tv_pay_money));
        assertEquals("1200元", text(change, R.id.after_tv_pay_money));
        assertEquals("少收300", text(change, R.id.after_tv_note));
        // 租客 and 微信 are the classifyName and methodName that flow() set, which the edit left
        // alone.
        assertEquals("租客", text(change, R.id.after_tv_pay_channel));
        assertEquals("微信", text(change, R.id.before_tv_pay_type));
        // What the edit changed is marked on both sides; what it kept is not.
        int changed = change.getResources().getColor(R.color.irregular_text_color);
        int kept = change.getResources().getColor(R.color.irregular_item_o_text_color);
        // The money changed, so the before side is coloured as well, not only the after side.
        assertEquals(changed, color(change, R.id.before_tv_pay_money));
        assertEquals(changed, color(change, R.id.after_tv_note));
        // The pay type is unchanged and keeps the ordinary colour.
        assertEquals(kept, color(change, R.id.after_tv_pay_type));
    }

    /**
     * Casts to TextView, so an id of any other view type throws ClassCastException.
     */
    private static int color(ChangeOrderDetailActivity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getCurrentTextColor();
    }
}
