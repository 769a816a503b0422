/*
 * Covers the type 18 delete-request to-do. Confirming reverses the flow it names. 下一条 moves the
 * screen to another pending request, so confirming then acts on that one. A flow removed before
 * opening leaves the screen empty, with the server's message shown as a toast.
 */
package com.velvorio.todo;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.DbActivity;
import com.velvorio.module_zz.business.landlord.daiban_list.DaibanFragment;
import com.velvorio.module_zz.business.landlord.daiban_list.daiban_detail.DeleteOrderDetailActivity;
import com.velvorio.module_zz.business.landlord.daiban_list.daiban_detail.NewDaiBanDetailsActivity;

import org.junit.Test;

import stubs.server.Store;

/**
 * An agent's request to delete a finance flow leaves the boss a to-do; 点此操作 shows the
 * flow, and 确定 deletes it (the company's default is 充红删除: the flow is kept, marked reversed).
 */
public class FinanceDeleteTodoTest extends TodoTestSupport {

    @Test
    public void confirmingADeleteRequestReversesTheFlow() {
        JsonObject flow = flow("押金", "3000");
        // businessId is the flow's id, which is how the to-do points at the flow to delete.
        news(18, "财务删除", "王五申请删除2024-05-01的押金流水3000元", Store.s(flow, "id"));

        DbActivity db = openTodoCentre();
        DeleteOrderDetailActivity delete = open(handleOnlyTodo(db, "财务删除"));
        // The flow's details arrive after the screen opens, so the money field is awaited before
        // the other fields are read.
        waitUntil(() -> "3000".equals(text(delete, R.id.tvMoney)));
        assertEquals("押金", text(delete, R.id.tvCauseName));
        assertEquals("收入", text(delete, R.id.tvNature));
        assertEquals("微信", text(delete, R.id.tvMethod));
        assertEquals("0.00元", text(delete, R.id.tvArrearMoney));

        delete.findViewById(R.id.tv_confirm).performClick();
        waitUntil(delete::isFinishing);
        assertEquals("充红删除成功", lastToast());
        // The flow is looked up again by id and must carry isDelete 1; an absent flag reads as 0
        // and fails.
        assertEquals(1, Store.i(server.store().find("finances", Store.s(flow, "id")), "isDelete", 0));
    }

    @Test
    public void confirmingAfterNextReversesTheFlowShown() {
        JsonObject deposit = flow("押金", "3000");
        JsonObject rent = flow("租金", "1500");
        // A createTime later than the one news() gives makes the deposit request the newer one,
        // which is listed first.
        news(18, "财务删除", "王五申请删除押金流水3000元", Store.s(deposit, "id")).addProperty("createTime", "2024-05-03 09:00:00");
        news(18, "财务删除", "王五申请删除租金流水1500元", Store.s(rent, "id"));

        // 已读 > 财务删除: the newer request first; 下一条 on its flow shows the other one.
        DbActivity db = openTodoCentre();
        // Two to-dos of one type rule out handleOnlyTodo, which waits for a single item, so its
        // steps are repeated here expecting two.
        DaibanFragment centre = (DaibanFragment) db.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        RecyclerView read = centre.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.base_recyclerview);
        waitUntil(() -> rowsWith(read, R.id.tv_title).size() == 1);
        rowsWith(read, R.id.tv_title).get(0).performClick();
        NewDaiBanDetailsActivity type = open(db);
        RecyclerView items = type.findViewById(R.id.mRecyclerView);
        waitUntil(() -> rowsWith(items, R.id.tv_content).size() == 2);
        rowsWith(items, R.id.tv_content).get(0).findViewById(R.id.news_31_detail).performClick();
        DeleteOrderDetailActivity delete = open(type);
        waitUntil(() -> "3000".equals(text(delete, R.id.tvMoney)));
        // dodNext switches the open screen to the rent flow; only the money field changing to 1500
        // shows it.
        delete.findViewById(R.id.dodNext).performClick();
        waitUntil(() -> "1500".equals(text(delete, R.id.tvMoney)));

        delete.findViewById(R.id.tv_confirm).performClick();
        waitUntil(delete::isFinishing);
        assertEquals(1, Store.i(server.store().find("finances", Store.s(rent, "id")), "isDelete", 0));
        // The deposit flow shown first must stay as it was.
        assertEquals(0, Store.i(server.store().find("finances", Store.s(deposit, "id")), "isDelete", 0));
    }

    @Test
    public void aRequestForAFlowDeletedMeanwhileShowsTheServersWord() {
        JsonObject flow = flow("押金", "3000");
        news(18, "财务删除", "王五申请删除2024-05-01的押金流水3000元", Store.s(flow, "id"));
        // The flow is taken out of the list after the to-do is made, so the to-do's businessId
        // points at nothing.
        server.store().list("finances").remove(flow);

        DbActivity db = openTodoCentre();
        DeleteOrderDetailActivity delete = open(handleOnlyTodo(db, "财务删除"));
        waitUntil(() -> "流水不存在或已删除".equals(lastToast()));
        assertEquals("", text(delete, R.id.tvMoney));
    }
}
