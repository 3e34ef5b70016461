// The attendance records that the statistics page (../html/EF_Mine.html) counts: by IM user id, one record a working day.
var attendance = {
    "10001": [{"date": "2026-12-01", "kind": "正常"}, {"date": "2026-12-02", "kind": "正常"}, {"date": "2026-12-03", "kind": "迟到"},
              {"date": "2026-12-04", "kind": "正常"}, {"date": "2026-12-07", "kind": "请假"}, {"date": "2026-12-08", "kind": "正常"}],
    "10002": [{"date": "2026-12-01", "kind": "正常"}, {"date": "2026-12-02", "kind": "早退"}, {"date": "2026-12-03", "kind": "正常"}]
};
