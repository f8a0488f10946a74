// native-lib.cpp: Slitherlink puzzle generator, solver and JNI bridge for a 5x5 board
// (6x6 dots). One puzzle is kept as global state; the Java side reads it cell by cell.
#ifndef LEVELS_TOOL
#include <jni.h>
#endif
#include <algorithm>
#include <chrono>
#include <cstdint>
#include <cstdio>
#include <cstdlib>
#include <mutex>
#include <random>
#include <string>
#include <vector>

namespace {

const int N = 5;          // clue cells per side
const int D = N + 1;      // dots per side
const int NH = D * N;     // horizontal edges: 6 dot rows x 5
const int NE = 2 * NH;    // all edges: 30 horizontal + 30 vertical

// Edge ids: horizontal (dot row r, dot col c..c+1) -> r*N + c;
//           vertical (dot rows r..r+1, dot col c) -> NH + r*D + c.
int hId(int r, int c) { return r * N + c; }
int vId(int r, int c) { return NH + r * D + c; }

// Fixed incidence tables: the 4 edges of each cell, the edges at each dot, the dots of each edge.
struct Topology {
    int cellEdges[N * N][4];
    int dotEdges[D * D][4];
    int dotCount[D * D] = {};
    int edgeDots[NE][2];
    Topology() {
        for (int r = 0; r < N; ++r)
            for (int c = 0; c < N; ++c) {
                int* e = cellEdges[r * N + c];
                e[0] = hId(r, c); e[1] = hId(r + 1, c); e[2] = vId(r, c); e[3] = vId(r, c + 1);
            }
        for (int r = 0; r < D; ++r)
            for (int c = 0; c < D; ++c) {
                if (c < N) link(hId(r, c), r * D + c, r * D + c + 1);
                if (r < N) link(vId(r, c), r * D + c, (r + 1) * D + c);
            }
    }
    void link(int e, int a, int b) {
        edgeDots[e][0] = a; edgeDots[e][1] = b;
        dotEdges[a][dotCount[a]++] = e;
        dotEdges[b][dotCount[b]++] = e;
    }
};
const Topology T;

// Clue codes (0 none, 1..4 = digits 0..3) and solution edges (1 on the loop).
struct Puzzle {
    int clue[N * N];
    int8_t edge[NE];
};

// Union-find over dots, used for loop connectivity.
struct Dsu {
    int p[D * D];
    Dsu() { for (int i = 0; i < D * D; ++i) p[i] = i; }
    int find(int x) { while (p[x] != x) x = p[x] = p[p[x]]; return x; }
    void join(int a, int b) { p[find(a)] = find(b); }
};

// True if the on-edges form exactly one closed loop: dot degrees 0 or 2, all connected, not empty.
bool isSingleLoop(const int8_t* e) {
    Dsu u;
    int count = 0, root = -1;
    for (int d = 0; d < D * D; ++d) {
        int deg = 0;
        for (int k = 0; k < T.dotCount[d]; ++k) deg += e[T.dotEdges[d][k]] == 1;
        if (deg != 0 && deg != 2) return false;
    }
    for (int i = 0; i < NE; ++i)
        if (e[i] == 1) { u.join(T.edgeDots[i][0], T.edgeDots[i][1]); ++count; }
    for (int i = 0; i < NE; ++i)
        if (e[i] == 1) {
            int r = u.find(T.edgeDots[i][0]);
            if (root < 0) root = r;
            else if (r != root) return false;
        }
    return count > 0;
}

// True if every given clue equals the number of on-edges around its cell.
bool cluesMatch(const int* clue, const int8_t* e) {
    for (int c = 0; c < N * N; ++c) {
        if (clue[c] == 0) continue;
        int on = 0;
        for (int k = 0; k < 4; ++k) on += e[T.cellEdges[c][k]] == 1;
        if (on != clue[c] - 1) return false;
    }
    return true;
}

// ---- Solver: propagation, probing and branching; edge states -1 unknown, 0 off, 1 on ----

struct State { int8_t e[NE]; };

// Sets every unknown edge in list (size n) to v. Returns true if anything changed.
bool fill(State& s, const int* list, int n, int8_t v) {
    bool changed = false;
    for (int k = 0; k < n; ++k)
        if (s.e[list[k]] < 0) { s.e[list[k]] = v; changed = true; }
    return changed;
}

// Applies clue, dot-degree and no-early-cycle rules until nothing changes. False on contradiction.
bool propagate(State& s, const int* clue) {
    for (bool changed = true; changed;) {
        changed = false;
        for (int c = 0; c < N * N; ++c) {
            if (clue[c] == 0) continue;
            int want = clue[c] - 1, on = 0, unk = 0;
            for (int k = 0; k < 4; ++k) { int v = s.e[T.cellEdges[c][k]]; on += v == 1; unk += v < 0; }
            if (on > want || on + unk < want) return false;
            if (unk && on == want) changed |= fill(s, T.cellEdges[c], 4, 0);
            else if (unk && on + unk == want) changed |= fill(s, T.cellEdges[c], 4, 1);
        }
        for (int d = 0; d < D * D; ++d) {
            int on = 0, unk = 0, n = T.dotCount[d];
            for (int k = 0; k < n; ++k) { int v = s.e[T.dotEdges[d][k]]; on += v == 1; unk += v < 0; }
            if (on > 2 || (on == 1 && unk == 0)) return false;
            if (!unk) continue;
            if (on == 2 || (on == 0 && unk == 1)) changed |= fill(s, T.dotEdges[d], n, 0);
            else if (on == 1 && unk == 1) changed |= fill(s, T.dotEdges[d], n, 1);
        }
        // Loop rules: a closed cycle must be the whole loop; never close a cycle early.
        Dsu u;
        int compEdges[D * D] = {}, compDots[D * D] = {}, total = 0;
        bool used[D * D] = {};
        for (int i = 0; i < NE; ++i)
            if (s.e[i] == 1) {
                u.join(T.edgeDots[i][0], T.edgeDots[i][1]);
                used[T.edgeDots[i][0]] = used[T.edgeDots[i][1]] = true;
            }
        for (int i = 0; i < NE; ++i)
            if (s.e[i] == 1) { ++compEdges[u.find(T.edgeDots[i][0])]; ++total; }
        for (int d = 0; d < D * D; ++d)
            if (used[d]) ++compDots[u.find(d)];
        for (int d = 0; d < D * D; ++d) {
            if (!used[d] || u.find(d) != d || compEdges[d] != compDots[d]) continue;
            // Component d is a closed cycle: it must be the whole loop.
            if (compEdges[d] < total) return false;
            for (int i = 0; i < NE; ++i)
                if (s.e[i] < 0) { s.e[i] = 0; changed = true; }
        }
        for (int i = 0; i < NE; ++i) {
            if (s.e[i] >= 0) continue;
            int a = u.find(T.edgeDots[i][0]), b = u.find(T.edgeDots[i][1]);
            if (a == b && compEdges[a] > 0 && compEdges[a] < total) { s.e[i] = 0; changed = true; }
        }
    }
    return true;
}

// Depth-first search counting solutions of s up to limit; the first is copied to sol (if set).
void search(State s, const int* clue, int limit, int& found, int8_t* sol) {
    if (!propagate(s, clue)) return;
    // Probe each unknown edge once: a value that propagates to a contradiction is ruled out.
    for (int i = 0; i < NE; ++i) {
        if (s.e[i] >= 0) continue;
        for (int8_t v = 0; v <= 1; ++v) {
            State t = s;
            t.e[i] = v;
            if (propagate(t, clue)) continue;
            s.e[i] = int8_t(1 - v);
            if (!propagate(s, clue)) return;
            break;
        }
    }
    // Branch on an edge at the end of a path if there is one, else on the first unknown edge.
    int branch = -1;
    for (int d = 0; d < D * D && branch < 0; ++d) {
        int on = 0, open = -1;
        for (int k = 0; k < T.dotCount[d]; ++k) {
            int e = T.dotEdges[d][k];
            on += s.e[e] == 1;
            if (s.e[e] < 0) open = e;
        }
        if (on == 1) branch = open;
    }
    for (int i = 0; i < NE && branch < 0; ++i)
        if (s.e[i] < 0) branch = i;
    if (branch < 0) {
        if (isSingleLoop(s.e) && cluesMatch(clue, s.e)) {
            if (found++ == 0 && sol) std::copy(s.e, s.e + NE, sol);
        }
        return;
    }
    for (int8_t v = 1; v >= 0 && found < limit; --v) {
        State next = s;
        next.e[branch] = v;
        search(next, clue, limit, found, sol);
    }
}

int countSolutions(const int* clue, int limit, int8_t* sol = nullptr) {
    State s;
    std::fill(s.e, s.e + NE, int8_t(-1));
    int found = 0;
    search(s, clue, limit, found, sol);
    return found;
}

// ---- Generator ----

// Region membership on a padded 7x7 grid; the border ring is the outside.
struct Region {
    bool in[N + 2][N + 2] = {};
    bool at(int r, int c) const { return in[r + 1][c + 1]; }  // cell coords, may be -1 or N
};

// True if the region's boundary is one simple cycle: the region has no holes and
// no 2x2 block is a checkerboard (cells touching only at a corner).
bool regionValid(const Region& reg, int size) {
    for (int r = 0; r < D; ++r)
        for (int c = 0; c < D; ++c) {
            bool a = reg.at(r - 1, c - 1), b = reg.at(r - 1, c), x = reg.at(r, c - 1), y = reg.at(r, c);
            if (a == y && b == x && a != b) return false;
        }
    // Flood the complement from the outside corner; it must reach every non-region cell.
    bool seen[N + 2][N + 2] = {};
    std::vector<std::pair<int, int>> stack = {{0, 0}};
    seen[0][0] = true;
    int reached = 0;
    const int dr[4] = {1, -1, 0, 0}, dc[4] = {0, 0, 1, -1};
    while (!stack.empty()) {
        auto [r, c] = stack.back();
        stack.pop_back();
        ++reached;
        for (int k = 0; k < 4; ++k) {
            int nr = r + dr[k], nc = c + dc[k];
            if (nr < 0 || nc < 0 || nr > N + 1 || nc > N + 1 || seen[nr][nc] || reg.in[nr][nc]) continue;
            seen[nr][nc] = true;
            stack.push_back({nr, nc});
        }
    }
    return reached == (N + 2) * (N + 2) - size;
}

// Grows a random simply-connected region and writes its boundary loop into e.
void makeLoop(std::mt19937& rng, int8_t* e) {
    for (;;) {
        Region reg;
        int target = std::uniform_int_distribution<int>(6, 16)(rng);
        int start = std::uniform_int_distribution<int>(0, N * N - 1)(rng);
        reg.in[start / N + 1][start % N + 1] = true;
        int size = 1;
        while (size < target) {
            // Candidates: board cells outside the region next to it, tried in random order.
            std::vector<int> cand;
            for (int r = 0; r < N; ++r)
                for (int c = 0; c < N; ++c)
                    if (!reg.at(r, c) &&
                        (reg.at(r - 1, c) || reg.at(r + 1, c) || reg.at(r, c - 1) || reg.at(r, c + 1)))
                        cand.push_back(r * N + c);
            std::shuffle(cand.begin(), cand.end(), rng);
            bool grown = false;
            for (int k : cand) {
                bool& cell = reg.in[k / N + 1][k % N + 1];
                cell = true;
                if (regionValid(reg, size + 1)) { grown = true; break; }
                cell = false;
            }
            if (!grown) break;
            ++size;
        }
        if (size < 6) continue;
        // An edge is on the loop when it separates a region cell from a non-region cell.
        for (int r = 0; r < D; ++r)
            for (int c = 0; c < D; ++c) {
                if (c < N) e[hId(r, c)] = reg.at(r - 1, c) != reg.at(r, c);
                if (r < N) e[vId(r, c)] = reg.at(r, c - 1) != reg.at(r, c);
            }
        if (isSingleLoop(e)) return;
    }
}

// Makes a new puzzle: random loop, full clues, then removes clues while the solution stays unique
// and more than floor clues are left.
Puzzle generate(int floor) {
    static unsigned counter = 0;
    std::random_device rd;
    auto now = std::chrono::high_resolution_clock::now().time_since_epoch().count();
    std::seed_seq seq{rd(), unsigned(now), unsigned(now >> 32), ++counter};
    std::mt19937 rng(seq);
    Puzzle p;
    do {
        makeLoop(rng, p.edge);
        for (int c = 0; c < N * N; ++c) {
            int on = 0;
            for (int k = 0; k < 4; ++k) on += p.edge[T.cellEdges[c][k]];
            p.clue[c] = on + 1;
        }
    } while (countSolutions(p.clue, 2) != 1);
    int order[N * N];
    for (int c = 0; c < N * N; ++c) order[c] = c;
    std::shuffle(order, order + N * N, rng);
    int clues = N * N;
    for (int c : order) {
        if (clues <= floor) break;
        int keep = p.clue[c];
        p.clue[c] = 0;
        if (countSolutions(p.clue, 2) != 1) p.clue[c] = keep;
        else --clues;
    }
    return p;
}

}  // namespace

// "C;H;V": 25 clue codes row-major, 30 hLine values (i 1..6, j 1..5), 30 vLine values (i 1..5, j 1..6).
static std::string serialize(const Puzzle& p) {
    std::string s;
    for (int c = 0; c < N * N; ++c) s += char('0' + p.clue[c]);
    s += ';';
    for (int i = 0; i < NH; ++i) s += char('0' + p.edge[i]);
    s += ';';
    for (int i = NH; i < NE; ++i) s += char('0' + p.edge[i]);
    return s;
}

// levels.txt: g++ -O2 -std=c++17 -DLEVELS_TOOL src/main/cpp/native-lib.cpp -o /tmp/levels && /tmp/levels 100 > src/main/res/raw/levels.txt
#ifdef LEVELS_TOOL
int main(int argc, char** argv) {
    int n = argc > 1 ? std::atoi(argv[1]) : 100;
    for (int k = 0; k < n; ++k) std::printf("%s\n", serialize(generate(0)).c_str());
    return 0;
}
#else
namespace {

// ---- Global puzzle and the accessors behind the JNI wrappers (1-based, 0 outside the board) ----

Puzzle g;
bool gReady = false;
std::mutex gMutex;

void ensureReady() {
    if (!gReady) { g = generate(0); gReady = true; }
}

// Modes 1 (Fast) to 4 (Hard) keep at least 14, 12, 10 and 8 clues; 5 (Expert) thins to the minimum
// and is made anew until it has 7 clues or fewer, below every Hard puzzle.
void newPuzzle(int mode) {
    std::lock_guard<std::mutex> lock(gMutex);
    do g = generate(mode < 5 ? 16 - 2 * mode : 0);
    while (mode >= 5 && N * N - std::count(g.clue, g.clue + N * N, 0) > 7);
    gReady = true;
}

int getNumber(int i, int j) {
    std::lock_guard<std::mutex> lock(gMutex);
    ensureReady();
    return (i >= 1 && i <= N && j >= 1 && j <= N) ? g.clue[(i - 1) * N + j - 1] : 0;
}

int getHLine(int i, int j) {
    std::lock_guard<std::mutex> lock(gMutex);
    ensureReady();
    return (i >= 1 && i <= D && j >= 1 && j <= N) ? g.edge[hId(i - 1, j - 1)] : 0;
}

int getVLine(int i, int j) {
    std::lock_guard<std::mutex> lock(gMutex);
    ensureReady();
    return (i >= 1 && i <= N && j >= 1 && j <= D) ? g.edge[vId(i - 1, j - 1)] : 0;
}

std::string getPuzzle() {
    std::lock_guard<std::mutex> lock(gMutex);
    ensureReady();
    return serialize(g);
}

bool checkIfSolved() {
    std::lock_guard<std::mutex> lock(gMutex);
    ensureReady();
    return isSingleLoop(g.edge) && cluesMatch(g.clue, g.edge);
}

}  // namespace

// JNI wrappers. GameView and GameView1 share the board API; MainActivity starts new games.
extern "C" {

JNIEXPORT jint JNICALL Java_com_calsavo_slitherlink_GameView_getNumber(JNIEnv*, jobject, jint i, jint j) {
    return getNumber(i, j);
}
JNIEXPORT jint JNICALL Java_com_calsavo_slitherlink_GameView_getHLine(JNIEnv*, jobject, jint i, jint j) {
    return getHLine(i, j);
}
JNIEXPORT jint JNICALL Java_com_calsavo_slitherlink_GameView_getVLine(JNIEnv*, jobject, jint i, jint j) {
    return getVLine(i, j);
}
JNIEXPORT jboolean JNICALL Java_com_calsavo_slitherlink_GameView_checkIfSolved(JNIEnv*, jobject) {
    return checkIfSolved() ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_com_calsavo_slitherlink_GameView1_getNumber(JNIEnv*, jobject, jint i, jint j) {
    return getNumber(i, j);
}
JNIEXPORT jint JNICALL Java_com_calsavo_slitherlink_GameView1_getHLine(JNIEnv*, jobject, jint i, jint j) {
    return getHLine(i, j);
}
JNIEXPORT jint JNICALL Java_com_calsavo_slitherlink_GameView1_getVLine(JNIEnv*, jobject, jint i, jint j) {
    return getVLine(i, j);
}
JNIEXPORT jboolean JNICALL Java_com_calsavo_slitherlink_GameView1_checkIfSolved(JNIEnv*, jobject) {
    return checkIfSolved() ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_calsavo_slitherlink_MainActivity_generatePuzzle(JNIEnv*, jobject, jint mode) {
    newPuzzle(mode);
}
JNIEXPORT jstring JNICALL Java_com_calsavo_slitherlink_MainActivity_getPuzzle(JNIEnv* env, jobject) {
    return env->NewStringUTF(getPuzzle().c_str());
}
JNIEXPORT jint JNICALL Java_com_calsavo_slitherlink_MainActivity_getHLine(JNIEnv*, jobject, jint i, jint j) {
    return getHLine(i, j);
}
JNIEXPORT jint JNICALL Java_com_calsavo_slitherlink_MainActivity_getVLine(JNIEnv*, jobject, jint i, jint j) {
    return getVLine(i, j);
}

}  // extern "C"
#endif
