// Replacement for the LitePal ORM: base class of the stored models; save/update/delete one row of the model's table.
package org.litepal.crud;

import org.litepal.LitePal;
import org.litepal.ModelMapper;

public class LitePalSupport {

    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Set by the query that read this model. */
    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts this model, or updates its row when it was saved or read before. */
    public boolean save() {
        if (isSaved()) return update(baseObjId) > 0;
        long id = ModelMapper.insert(this);
        if (id <= 0) return false;
        baseObjId = id;
        return true;
    }

    public int update(long id) {
        return ModelMapper.update(this, id);
    }

    public int delete() {
        if (!isSaved()) return 0;
        int n = LitePal.deleteAll(getClass(), "id = ?", String.valueOf(baseObjId));
        baseObjId = 0;
        return n;
    }
}
