// Stand-in for IndexableRecyclerView (me.yokeyword:indexablerecyclerview): an item that names the
// text it is indexed (and sorted) by.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
