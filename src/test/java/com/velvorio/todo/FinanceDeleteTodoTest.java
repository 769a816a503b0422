package com.velvorio.todo;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.DbActivity;
import com.velvorio.module_zz.business.landlord.daiban_list.daiban_detail.DeleteOrderDetailActivity;

import org.junit.Test;

import stubs.server.Store;

/**
 * Job 9: an agent's request to delete a finance flow leaves the boss a to-do; 点此操作 shows the
 * flow, and 确定 deletes it (the company's default is 充红删除: the flow is kept, marked reversed).
 */
public class FinanceDeleteTodoTest extends TodoTestSupport {

    @Test
    public void confirmingADeleteRequestReversesTheFlow() {
        // The to-do's businessId below is this flow's id, and the delete screen loads the flow by
        // it.
        JsonObject flow = flow("押金", "3000");
        news(18, "财务删除", "王五申请删除2024-05-01的押金流水3000元", Store.s(flow, "id"));

        DbActivity db = openTodoCentre();
        DeleteOrderDetailActivity delete = open(handleOnlyTodo(db, "财务删除"));
        // The fields fill only once the flow has come back from the server, so wait on one before
        // reading the rest.
        waitUntil(() -> "3000".equals(text(delete, R.id.tvMoney)));
        assertEquals("押金", text(delete, R.id.tvCauseName));
        assertEquals("收入", text(delete, R.id.tvNature));
        assertEquals("微信", text(delete, R.id.tvMethod));
        // flow() stores no arrears, so the screen is expected to show zero.
        assertEquals("0.00元", text(delete, R.id.tvArrearMoney));

        delete.findViewById(R.id.tv_confirm).performClick();
        waitUntil(delete::isFinishing);
        assertEquals("充红删除成功", lastToast());
        // The reversal keeps the record and sets isDelete to 1; a missing field reads as 0.
        assertEquals(1, Store.i(server.store().find("finances", Store.s(flow, "id")), "isDelete", 0));
    }

    @Test
    public void aRequestForAFlowDeletedMeanwhileShowsTheServersWord() {
        JsonObject flow = flow("押金", "3000");
        news(18, "财务删除", "王五申请删除2024-05-01的押金流水3000元", Store.s(flow, "id"));
        // The flow is removed after the to-do is raised, as if it had been deleted in the
        // meantime.
        server.store().list("finances").remove(flow);

        DbActivity db = openTodoCentre();
        DeleteOrderDetailActivity delete = open(handleOnlyTodo(db, "财务删除"));
        waitUntil(() -> "流水不存在或已删除".equals(lastToast()));
        // The screen's fields stay empty when the server refuses.
        assertEquals("", text(delete, R.id.tvMoney));
    }
}
